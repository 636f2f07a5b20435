/*
 * Holds one album post: the publisher's name and picture, a long creation time, a description, the
 * photo list and the post id. Nothing here assigns a field, so all keep their defaults until
 * filled from outside. isAllowedDel is an int, not a boolean, so callers compare it to a value.
 */
package com.company.lepayTeacher.model.entity.studentPhotoAlbum;

import java.util.List;

public class StudentAlbumsPersonnelListEntity {
    private int isAllowedDel;
    private String publisherPic;
    private String publisherName;
    private long createTime;
    private String description;
    private List<String> photos;
    private String id;

    public int getIsAllowedDel() {
        return isAllowedDel;
    }

    public String getPublisherPic() {
        return publisherPic;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getId() {
        return id;
    }
}
