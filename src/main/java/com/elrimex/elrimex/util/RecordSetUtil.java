/*
 * Builds key sets that drop duplicate items from lists: each item maps to a key, and an item whose
 * key is already in the set is removed. The thread set keys non-advertisement ThreadNormalData,
 * whether bare or inside a BaseTLItem, by tid and pid.
 */
package com.elrimex.elrimex.util;

import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ThreadNormalData;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class RecordSetUtil
{
	public RecordSet getThreadNormalRecordSet()
	{
		return new RecordSet<Object, String>()
		{

			@Override
			public String getValue(Object item)
			{
				if (item instanceof ThreadNormalData)
				{
					ThreadNormalData data = (ThreadNormalData) item;
					if (!data.isAdv() && data.getTid() > 0)
					{
						return data.getTid() + "_" + data.getPid();
					}
				}
				else if (item instanceof BaseTLItem)
				{
					BaseTLItem entity = (BaseTLItem) item;
					if (entity.getItemEntity() instanceof ThreadNormalData)
					{
						ThreadNormalData data = (ThreadNormalData) entity.getItemEntity();
						if (!data.isAdv() && data.getTid() > 0)
						{
							return data.getTid() + "_" + data.getPid();
						}
					}
				}
				return null;
			}

			@Override
			public boolean illegal(String data)
			{
				return data == null || data.length() == 0;
			}
		};
	}

	public abstract static class RecordSet<T, E> extends HashSet<E>
	{
		/**
		 * Returns true for an item whose key is null or illegal, so such items are never treated
		 * as duplicates, and false for a null item or a key already seen.
		 */
		public boolean addValue(T data)
		{
			synchronized (this)
			{
				if (data != null)
				{
					E e = getValue(data);
					if (illegal(e)) return true;
					return add(e);
				}
			}
			return false;
		}

		/**
		 * Removes rejected items from the caller's collection through its iterator, so that
		 * collection must support removal, and accepted keys persist across calls.
		 */
		public synchronized void addValuesRemoveDuplicate(Collection<T> items)
		{
			if (items == null || items.isEmpty()) return;
			Iterator<T> it = items.iterator();
			while (it.hasNext())
			{
				if (!addValue(it.next()))
				{
					it.remove();
				}
			}
		}

		public abstract boolean illegal(E e);

		public abstract E getValue(T item);
	}
}
