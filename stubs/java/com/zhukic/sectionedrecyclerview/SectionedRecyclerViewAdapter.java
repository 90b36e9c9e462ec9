/*
 * Stand-in for zhukic's sectioned-recyclerview (com.zhukic.sectionedrecyclerview), which no registry
 * serves, written from the app's callers (token/BaseTokenAdapter, TokenAdapterByPolicy,
 * TokenOverviewFragment, GridDividerDecoration).
 *
 * Items are numbered 0..getItemSize()-1 ("item positions"). A section starts at item 0 and at
 * item i+1 wherever onPlaceSubheaderBetweenItems(i) is true. In the RecyclerView ("adapter
 * positions") each section is its subheader followed by its items, the items only while the
 * section is expanded. Sections start expanded. onBindItemViewHolder gets the item position and
 * onBindSubheaderViewHolder the item position of the section's first item; the public queries
 * take adapter positions, as named.
 */
package com.zhukic.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedRecyclerViewAdapter<SH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SUBHEADER = 1;

    private static class Section {
        int firstItem;
        int size;
        boolean expanded = true;

        int rows() {
            return 1 + (expanded ? size : 0);
        }
    }

    /** Built on first use, since subclasses set their data after this constructor. */
    private List<Section> sections;

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract SH onCreateSubheaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int itemPosition);

    public abstract void onBindSubheaderViewHolder(SH holder, int nextItemPosition);

    public abstract int getItemSize();

    public abstract boolean onPlaceSubheaderBetweenItems(int itemPosition);

    private List<Section> sections() {
        if (sections == null) {
            sections = new ArrayList<>();
            int itemSize = getItemSize();
            for (int i = 0; i < itemSize; i++) {
                if (i == 0 || onPlaceSubheaderBetweenItems(i - 1)) {
                    Section section = new Section();
                    section.firstItem = i;
                    sections.add(section);
                }
                sections.get(sections.size() - 1).size++;
            }
        }
        return sections;
    }

    /** Adapter position of the subheader of the given section. */
    private int subheaderPosition(int sectionIndex) {
        int position = 0;
        for (int i = 0; i < sectionIndex; i++) {
            position += sections().get(i).rows();
        }
        return position;
    }

    /** The section index at an adapter position and the row within it (0 = its subheader). */
    private int[] locate(int adapterPosition) {
        int start = 0;
        List<Section> list = sections();
        for (int i = 0; i < list.size(); i++) {
            int rows = list.get(i).rows();
            if (adapterPosition >= start && adapterPosition < start + rows) {
                return new int[]{i, adapterPosition - start};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("No row at adapter position " + adapterPosition);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections()) {
            count += section.rows();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return isSubheaderAtPosition(position) ? TYPE_SUBHEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_SUBHEADER ? onCreateSubheaderViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        Section section = sections().get(location[0]);
        if (location[1] == 0) {
            onBindSubheaderViewHolder((SH) holder, section.firstItem);
        } else {
            onBindItemViewHolder((VH) holder, section.firstItem + location[1] - 1);
        }
    }

    public boolean isSubheaderAtPosition(int adapterPosition) {
        int start = 0;
        for (Section section : sections()) {
            if (adapterPosition == start) {
                return true;
            }
            start += section.rows();
        }
        return false;
    }

    public int getSectionIndex(int adapterPosition) {
        return locate(adapterPosition)[0];
    }

    public int getSectionSize(int sectionIndex) {
        return sections().get(sectionIndex).size;
    }

    public boolean isSectionExpanded(int sectionIndex) {
        return sections().get(sectionIndex).expanded;
    }

    public void expandSection(int sectionIndex) {
        Section section = sections().get(sectionIndex);
        if (!section.expanded) {
            section.expanded = true;
            int subheader = subheaderPosition(sectionIndex);
            notifyItemChanged(subheader);
            notifyItemRangeInserted(subheader + 1, section.size);
        }
    }

    public void collapseSection(int sectionIndex) {
        Section section = sections().get(sectionIndex);
        if (section.expanded) {
            section.expanded = false;
            int subheader = subheaderPosition(sectionIndex);
            notifyItemChanged(subheader);
            notifyItemRangeRemoved(subheader + 1, section.size);
        }
    }

    public void expandAllSections() {
        for (Section section : sections()) {
            section.expanded = true;
        }
        notifyDataSetChanged();
    }

    public void collapseAllSections() {
        for (Section section : sections()) {
            section.expanded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Makes each subheader span the whole row of the grid.
     */
    public void setGridLayoutManager(final GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isSubheaderAtPosition(position) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }
}
