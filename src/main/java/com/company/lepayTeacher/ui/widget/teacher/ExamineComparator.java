/*
 * Stateless, so a single shared instance serves every sort of Examine lists.
 */
package com.company.lepayTeacher.ui.widget.teacher;

import com.company.lepayTeacher.model.entity.Examine;

import java.util.Comparator;

/**
 * Orders contacts by their section letters, with "#" (no spelling) last.
 */
public class ExamineComparator implements Comparator<Examine> {
    private static final ExamineComparator INSTANCE = new ExamineComparator();

    public static ExamineComparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Examine o1, Examine o2) {
        // A null letters value is treated as "#", so it sorts last.
        String l1 = o1.getLetters() == null ? "#" : o1.getLetters();
        String l2 = o2.getLetters() == null ? "#" : o2.getLetters();
        // Only the first character decides the "#" rule: "#" against "A" returns 1, which puts "#"
        // after. Two "#" entries, or two lettered ones such as "B" and "A", fall through to
        // String.compareTo, which is case-sensitive.
        if (l1.startsWith("#") && !l2.startsWith("#")) {
            return 1;
        } else if (!l1.startsWith("#") && l2.startsWith("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
