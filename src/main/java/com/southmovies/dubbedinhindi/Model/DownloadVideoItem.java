/*
 * Holds one nullable Integer id, which stays null unless parsing fills it.
 */
package com.southmovies.dubbedinhindi.Model;

public class DownloadVideoItem {

    private Integer id;

    public Integer getId() {
        return id;
    }
}
