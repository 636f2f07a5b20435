/*
 * Notified when a section's expanded state is asked to change.
 */
package com.company.lepayTeacher.base.section;

public abstract interface SectionExpandListener {
    public abstract void onExpandChanged(Section section, boolean expanded);
}
