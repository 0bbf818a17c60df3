/*
 * Orders store points so that stores with at least one saved NearStoreCollectionInfo row whose
 * StoreName matches the point's name come first. Inside each of the two groups, points are ordered
 * by ascending distance. Both arguments are cast to GDPoint, so only lists of GDPoint can be
 * sorted with it.
 */
package com.selranix.tini_live.activity.washclothes;

import com.selranix.tini_live.entity.GDPoint;
import com.selranix.tini_live.entity.NearStoreCollectionInfo;

import java.util.Comparator;
import java.util.List;

import org.litepal.crud.DataSupport;

public class GDPointDistanceComparator implements Comparator<Object>
{
	private final NearStoreActivity activity;

	public GDPointDistanceComparator(NearStoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int compare(Object arg0, Object arg1)
	{
		// Each comparison runs two LitePal queries against the local database, so sorting many
		// points makes many queries.
		List<NearStoreCollectionInfo> collections0 = DataSupport.where("StoreName=?", ((GDPoint)arg0).getSName()).find(NearStoreCollectionInfo.class);
		List<NearStoreCollectionInfo> collections1 = DataSupport.where("StoreName=?", ((GDPoint)arg1).getSName()).find(NearStoreCollectionInfo.class);
		// 收藏的门店排在前面，其余按距离由近到远排列
		if(collections0 != null && collections0.size() > 0)
		{
			if(collections1 != null && collections1.size() > 0)
				return compareDistance((GDPoint)arg0, (GDPoint)arg1);
			else
				return -1;
		}
		else
		{
			if(collections1 != null && collections1.size() > 0)
				return 1;
			else
				return compareDistance((GDPoint)arg0, (GDPoint)arg1);
		}
	}

	/**
	 * Compares the precomputed distances. For example, 300 against 1200 gives -1, and equal values
	 * give 0, so a stable sort keeps their existing order.
	 */
	private int compareDistance(GDPoint point0, GDPoint point1)
	{
		if (point0.getDistance() > point1.getDistance())
			return 1;
		return point0.getDistance() < point1.getDistance() ? -1 : 0;
	}
}
