/*
 * Stand-in for the WheelPicker widget (a library that no registry here serves): shows the
 * selected item as text; a tap moves to the next item and reports it through onWheelSelected.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends TextView {

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final List<String> data = new ArrayList<>();
    private int position;
    private OnWheelChangeListener listener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (!data.isEmpty()) {
                setSelectedItemPosition((position + 1) % data.size());
                if (listener != null) {
                    listener.onWheelSelected(position);
                }
            }
        });
    }

    public void setData(List<String> list) {
        data.clear();
        data.addAll(list);
        setSelectedItemPosition(0);
    }

    public void setSelectedItemPosition(int position) {
        this.position = position;
        setText(position < data.size() ? data.get(position) : "");
    }

    public int getCurrentItemPosition() {
        return position;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; in the library it fades items away from the centre, as setCurved below bends
     * the wheel in 3D.
     */
    public void setAtmospheric(boolean atmospheric) {
    }

    public void setCurved(boolean curved) {
    }

    public void setItemTextSize(int size) {
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Colours the text here, while the library colours the indicator lines.
     */
    public void setIndicatorColor(int color) {
        setTextColor(color);
    }

    public void setItemSpace(int space) {
        setPadding(0, space / 2, 0, space / 2);
    }
}
