/*
 * Treats null and a list of size zero alike as empty.
 */
package com.company.lepayTeacher.ui.util;

import java.util.List;

public class ListUtils {

    /** 判断列表是否为空 */
    public static boolean isEmpty(List list) {
        return list == null ? true : list.size() <= 0;
    }
}
