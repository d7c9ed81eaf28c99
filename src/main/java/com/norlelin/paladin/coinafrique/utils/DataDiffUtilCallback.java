/*
 * DiffUtil callback that compares an old and a new Ad list for RecyclerView updates, treating a
 * null list as empty.
 */
package com.norlelin.paladin.coinafrique.utils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.norlelin.paladin.coinafrique.data.entity.Ad;

import java.util.ArrayList;
import java.util.List;

public class DataDiffUtilCallback extends DiffUtil.Callback
{
    private List<Ad> mNewList, mOldList;

    /**
     * Ignores mClass, which only fixes T, and returns a new empty ArrayList.
     */
    public static <T> List <T> listOf(Class<T> mClass)
    {
        return new ArrayList<>();
    }

    public DataDiffUtilCallback(List<Ad> oldList, List<Ad> newList)
    {
        mNewList = newList;
        mOldList = oldList;
    }

    @Override
    public int getOldListSize()
    {
        return mOldList != null ? mOldList.size() : 0;
    }

    @Override
    public int getNewListSize()
    {
        return mNewList != null ? mNewList.size() : 0;
    }

    /**
     * Both identity and content reduce to Ad.compareTo returning 0, so a matched pair never counts
     * as changed and DiffUtil reports only insertions, removals and moves.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
    {
        return mNewList.get(newItemPosition).compareTo(mOldList.get(oldItemPosition)) == 0;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
    {
        return mNewList.get(newItemPosition).compareTo(mOldList.get(oldItemPosition)) == 0;
    }

    /**
     * Defers to DiffUtil's default, which returns a null payload, so a changed item is fully
     * rebound.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition)
    {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
