// Stand-in for PictureSelector: one picked or known media file with its upload hash and video cover.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private long duration;
    private int mimeType;
    private String pictureType;
    private String hashId;
    private String coverPath;
    private String coverPathHashId;

    public LocalMedia(String path, long duration, String hashId, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.hashId = hashId;
        this.pictureType = pictureType;
    }

    public LocalMedia(String path, long duration, String hashId, String coverPathHashId, String pictureType) {
        this(path, duration, hashId, pictureType);
        this.coverPathHashId = coverPathHashId;
    }

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /**
     * Nothing in this stub ever sets compressPath, so this always gives null; in PictureSelector
     * it holds the compressed file once compression ran.
     */
    public String getCompressPath() {
        return compressPath;
    }

    public long getDuration() {
        return duration;
    }

    public String getPictureType() {
        return pictureType;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCoverPathHashId() {
        return coverPathHashId;
    }

    public void setCoverPathHashId(String coverPathHashId) {
        this.coverPathHashId = coverPathHashId;
    }
}
