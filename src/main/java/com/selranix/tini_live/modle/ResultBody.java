/*
 * Generic page wrapper that holds the current page number, the total page count and one payload of
 * type T. Values are only stored and returned, with no checks tying the page numbers together.
 */
package com.selranix.tini_live.modle;

public class ResultBody<T> {
    private int NowPage;
    private int TotalPage;
    private T Data;

    public T getData() {
        return Data;
    }

    public int getNowPage() {
        return NowPage;
    }

    public int getTotalPage() {
        return TotalPage;
    }


    public void setData(T data) {
        this.Data = data;
    }

    public void setNowPage(int nowPage) {
        NowPage = nowPage;
    }

    public void setTotalPage(int totalPage) {
        TotalPage = totalPage;
    }

    /**
     * Data is printed through its own toString, so a null payload appears as null.
     */
    @Override
    public String toString() {
        return "ResultBody{" +
                "NowPage=" + NowPage +
                ", TotalPage=" + TotalPage +
                ", Data=" + Data +
                '}';
    }
}
