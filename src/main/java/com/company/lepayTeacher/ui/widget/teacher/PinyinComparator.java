/*
 * Stateless, so one shared instance serves every sort of ParentsBean lists.
 */
package com.company.lepayTeacher.ui.widget.teacher;

import com.company.lepayTeacher.model.entity.ParentsBean;

import java.util.Comparator;

/**
 * Orders contacts by their section letters, with "#" (no spelling) last.
 */
public class PinyinComparator implements Comparator<ParentsBean> {
    private static final PinyinComparator INSTANCE = new PinyinComparator();

    public static PinyinComparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(ParentsBean o1, ParentsBean o2) {
        // A missing letters value counts as "#", which places that parent after all lettered ones.
        String l1 = o1.getLetters() == null ? "#" : o1.getLetters();
        String l2 = o2.getLetters() == null ? "#" : o2.getLetters();
        // The "#" check looks only at the prefix: "#" against "C" returns 1. Pairs on the same
        // side, such as "D" and "C", use String.compareTo, so uppercase sorts before lowercase.
        if (l1.startsWith("#") && !l2.startsWith("#")) {
            return 1;
        } else if (!l1.startsWith("#") && l2.startsWith("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
