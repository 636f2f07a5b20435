/*
 * Keeps expandable sections for a RecyclerView and flattens them into one list for its adapter.
 * Sections are held in insertion order with their child lists and are also indexed by key for
 * removal. notifyDataChanged rebuilds dataList as each section followed by its children when
 * expanded, then tells the adapter to redraw, so setAdapter must come first. onExpandChanged
 * collapses every section and expands at most the given one.
 */
package com.company.lepayTeacher.base.section;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SectionExpandableHelper implements SectionExpandListener {
    RecyclerView recyclerView;
    private LinkedHashMap<Section, ArrayList<Object>> sectionData = new LinkedHashMap();
    private ArrayList<Object> dataList = new ArrayList();
    private HashMap<String, Section> sectionMap = new HashMap();
    private RecyclerView.Adapter adapter;

    /**
     * Only the RecyclerView is kept from these arguments.
     */
    public SectionExpandableHelper(Context context, RecyclerView recyclerView, SectionCallback onChildClick, int firstSectionExpandIndex) {
        this.recyclerView = recyclerView;
    }

    public ArrayList<Object> getDataList() {
        Log.e("LayoutHelper", "sectionedExpandableLayoutHelper==mDataArrayList==" + this.dataList);
        return this.dataList;
    }
    public void clear() {
        this.sectionData.clear();
        this.dataList.clear();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
    }

    public int getSectionCount() {
        return this.sectionData != null ? this.sectionData.size() : 0;
    }

    /**
     * Requires a prior setAdapter call, since adapter is used without a null check.
     */
    public void notifyDataChanged() {
        Log.e("LayoutHelper", "sectionedExpandableLayoutHelper==notifyDataSetChanged==");
        rebuildDataList();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * A new Section with an existing key replaces the key lookup, but since sections are compared
     * by identity the earlier section stays in sectionData and removeSection can no longer reach
     * it.
     */
    public void addSection(Section section, ArrayList<Object> list) {
        this.sectionMap.put(section.getKey(), section);
        this.sectionData.put(section, list);
    }

    public void removeSection(String sectionKey) {
        this.sectionData.remove(this.sectionMap.get(sectionKey));
        this.sectionMap.remove(sectionKey);
    }

    /**
     * Example: section A expanded with [a1, a2] and section B collapsed with [b1] yield [A, a1,
     * a2, B].
     */
    private void rebuildDataList() {
        this.dataList.clear();

        Log.e("", "sectionedExpandableLayoutHelper======mSectionDataMap========" + this.sectionData);
        Log.e("", "sectionedExpandableLayoutHelper======mSectionMap========" + this.sectionMap);
        for (Map.Entry entry : this.sectionData.entrySet()) {
            Log.e("", "sectionedExpandableLayoutHelper======getKey========" + ((Section) entry.getKey()));
            this.dataList.add(entry.getKey());
            if (((Section) entry.getKey()).expanded)
                this.dataList.addAll((Collection) entry.getValue());
        }
    }

    @Override
    public void onExpandChanged(Section section, boolean expand) {
        // RecyclerView rejects adapter notifications during a layout pass, so a change arriving
        // then is ignored and no flags change.
        if (!this.recyclerView.isComputingLayout()) {
            Iterator iterator = this.sectionData.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Section entrySection = (Section) entry.getKey();
                // Collapsing every section first means at most the given one ends up expanded, so
                // only one section is open at a time.
                entrySection.expanded = false;
            }
            section.expanded = expand;
            this.notifyDataChanged();
        }
    }
}
