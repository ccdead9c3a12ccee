package com.bellerio.common.base.page;

/**
 * Paging state of a list: the page to ask for, how many rows the server has and how many are
 * shown.
 */
public class PageList {

    private int page = 1;
    private int totalCount;
    private int currentCount;
    private boolean hasRefresh = true;

    /** Back to the first page; the next result replaces the rows. */
    public void onRefresh() {
        page = 1;
        hasRefresh = true;
    }

    /** Moves to the next page while rows are left to fetch; false on the last page. */
    public boolean onLoad() {
        if (currentCount >= totalCount) {
            return false;
        }
        page++;
        hasRefresh = false;
        return true;
    }

    public int getPage() {
        return page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public boolean getHasRefresh() {
        return hasRefresh;
    }
}
