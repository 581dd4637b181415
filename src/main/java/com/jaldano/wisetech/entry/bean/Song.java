/*
 * Describes one song: title, file name and URL, album, singer, size, type, year and duration.
 */
package com.jaldano.wisetech.entry.bean;

public class Song {
    private String title;
    private String fileName;
    /**
     * fileName and fileUrl are independent fields; setting one does not update the other.
     */
    private String fileUrl;
    private String album;
    private String singer;
    /**
     * size and year are Strings, so no numeric check applies to them.
     */
    private String size;
    private String type;
    private String year;
    /**
     * duration is the only int field and reads 0 until set; this class does not fix its unit.
     */
    private int duration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
