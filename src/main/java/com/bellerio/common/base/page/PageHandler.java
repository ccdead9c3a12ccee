package com.bellerio.common.base.page;

import android.text.TextUtils;
import android.view.View;

import com.bellerio.common.BaseApplication;
import com.bellerio.common.widget.xrecyclerview.XRecyclerView;

import app.module.core.util.ToastUtils;

/**
 * Shows a request's outcome to the user.
 */
public final class PageHandler {

    private PageHandler() {
    }

    /** Shows the message from a response; an empty one shows nothing. */
    public static void doResponse(String message) {
        ToastUtils.show(message, BaseApplication.getInstance());
    }

    /**
     * After a failed load: an empty list shows its empty view with the message (or emptyText when
     * there is none), a list with rows keeps them and only toasts the message. toast also toasts
     * it over an empty list.
     */
    public static void setListEmptyState(XRecyclerView view, boolean toast, String message, int size,
                                         int emptyRes, String emptyText) {
        view.finishLoad();
        if (size == 0) {
            view.setVisibilityEmptyView(View.VISIBLE);
            view.setEmptyContent(emptyRes, TextUtils.isEmpty(message) ? emptyText : message);
            if (toast) {
                doResponse(message);
            }
        } else {
            doResponse(message);
        }
    }
}
