/*
 * Holds an activity being edited: content sections, name, type, leaders as teacherListModel, group
 * type, group members, status, and edit and delete permissions. Unlike in the detail model,
 * contentsBean, contentBean and groupsBean are inner classes. Each instance is therefore tied to
 * an enclosing object and must be created through one, as the long constructor does. The empty
 * constructor leaves contents null, while the long one always builds six sections.
 */
package com.company.lepayTeacher.model.entity;

import java.util.ArrayList;
import java.util.List;

public class technologyMuseumEditModel {
    private List<technologyMuseumEditModel.contentsBean> contents;
    private int activityId;
    private String name;
    private int typeId;
    private String typeName;
    private List<teacherListModel> leaders;
    private int groupType;
    private List<technologyMuseumEditModel.groupsBean> groups;
    private int status;
    private boolean canEdit;
    private boolean canDelete;

    /**
     * Leaves every list null, including contents, so getContents must be null-checked on a model
     * built this way.
     */
    public technologyMuseumEditModel() {
    }

    /**
     * A new activity: no leaders or groups yet, and one empty first item in each of the six
     * sections (types 1 to 6), which the edit list shows as its section headings.
     */
    public technologyMuseumEditModel(int activityId, String name, int typeId, int groupType, String typeName, int status, boolean canEdit, boolean canDelete, List<teacherListModel> leaders, List<technologyMuseumEditModel.groupsBean> groups) {
        this.activityId = activityId;
        this.name = name;
        this.typeId = typeId;
        this.groupType = groupType;
        this.typeName = typeName;
        this.status = status;
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        // leaders and groups keep the references passed in, not copies; passing null leaves them
        // null.
        this.leaders = leaders;
        this.groups = groups;
        // After the loop, contents has six entries: index 0 is type 1 and index 5 is type 6. Each
        // holds one item whose type matches its section, with an empty title and its own new image
        // and file lists, so editing one section never touches another's lists.
        this.contents = new ArrayList<>();
        for (int type = 1; type <= 6; type++) {
            contentsBean section = new contentsBean(type, new ArrayList<>());
            // contentBean is an inner class of contentsBean, so it must be created through a
            // section instance with section.new. The plain new contentsBean on the line above
            // works because the constructor runs inside a technologyMuseumEditModel.
            section.content.add(section.new contentBean(true, type, "", new ArrayList<>(), new ArrayList<>()));
            this.contents.add(section);
        }
    }

    public List<technologyMuseumEditModel.contentsBean> getContents() {
        return contents;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getName() {
        return name;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<teacherListModel> getLeaders() {
        return leaders;
    }

    public int getGroupType() {
        return groupType;
    }

    public List<technologyMuseumEditModel.groupsBean> getGroups() {
        return groups;
    }

    /**
     * Non-static, so each section holds a hidden reference to the model that created it.
     */
    public class contentsBean {
        private int type;
        private List<technologyMuseumEditModel.contentsBean.contentBean> content;

        public contentsBean() {
        }

        public contentsBean(int type, List<technologyMuseumEditModel.contentsBean.contentBean> content) {
            this.type = type;
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public List<technologyMuseumEditModel.contentsBean.contentBean> getContent() {
            return content;
        }

        public class contentBean {
            private int type;
            private String title;
            private List<String> images;
            /**
             * No setter exists; files is set only through the five-argument constructor or from
             * outside.
             */
            private List<technologyMuseumEditModel.contentsBean.contentBean.FilesBean> files;
            private boolean isfirst;

            public contentBean() {
            }

            public contentBean(boolean isfirst, int type, String title, List<String> images, List<technologyMuseumEditModel.contentsBean.contentBean.FilesBean> files) {
                this.isfirst = isfirst;
                this.type = type;
                this.title = title;
                this.images = images;
                this.files = files;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getImages() {
                return images;
            }

            public List<technologyMuseumEditModel.contentsBean.contentBean.FilesBean> getFiles() {
                return files;
            }

            public boolean isIsfirst() {
                return isfirst;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setIsfirst(boolean isfirst) {
                this.isfirst = isfirst;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public static class FilesBean {
                private String hash;

                public String getHash() {
                    return hash;
                }
            }
        }
    }

    /**
     * A group member; only id and roleId can be changed after creation.
     */
    public class groupsBean {
        private String id;
        private int roleId;
        private String name;
        private String portrait;
        private String className;

        public String getId() {
            return id;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getClassName() {
            return className;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }
    }
}
