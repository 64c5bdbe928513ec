/*
 * Wraps a server response with a status code, a message, a success flag, a content payload of type
 * T, extra attributes of type D and paging counters. Several values have two names. getMsg and
 * getMessage both read msg, and setMsg and setMessage both write it. isSuccess, isResult,
 * setSuccess and setResult all share the success field.
 */
package com.dalrolix.yaqishi.pojo;

public class BaseRP<T, D> {
    private String code;
    private String msg;
    private boolean success;

    private T content;
    private D attrs;
    /**
     * Paging counters are primitive ints, so an unset counter reads as 0 rather than null. A
     * response with no paging data therefore looks the same as one reporting zeros.
     */
    private int totalSize;
    private int pageSize;
    private int page;
    private int totalPage;
    private int prevPage;
    private int nextPage;

    public D getAttrs() {
        return attrs;
    }

    public String getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }

    /**
     * Alias of getMsg; both return the same field.
     */
    public String getMessage() {
        return msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPrevPage() {
        return prevPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Alias of isSuccess, reading the same flag.
     */
    public boolean isResult() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAttrs(D attrs) {
        this.attrs = attrs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setMessage(String message) {
        this.msg = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPrevPage(int prevPage) {
        this.prevPage = prevPage;
    }

    /**
     * Writes the same flag as setSuccess, so whichever of the two is called last wins.
     */
    public void setResult(boolean result) {
        this.success = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        // Renders content and attrs through their own toString, so their classes decide how the
        // payload appears. Null payloads print as null.
        return "BaseRP{" + "code='" + code + '\'' + ", msg='" + msg + '\'' + ", success=" + success + ", content=" +
                content + ", attrs=" + attrs + ", totalSize=" + totalSize + ", pageSize=" + pageSize + ", page=" +
                page + ", totalPage=" + totalPage + ", prevPage=" + prevPage + ", nextPage=" + nextPage + '}';
    }

}
