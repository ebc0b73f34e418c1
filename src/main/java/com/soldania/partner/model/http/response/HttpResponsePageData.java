/*
 * Holds page, pageSize and the items of one page, with getters only.
 */
package com.soldania.partner.model.http.response;

import java.util.List;

/**
 * One page of a list. pageSize is the number of pages, so page >= pageSize means the last page.
 */
public class HttpResponsePageData<T> {
    private int page;
    private int pageSize;
    /**
     * Gson leaves this null when the answer has no items field, so check it before use.
     */
    private List<T> items;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<T> getItems() {
        return items;
    }
}
