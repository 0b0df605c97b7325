/*
 * Stores PostImageCache rows and finds them by the cacheName column.
 */
package com.elrimex.elrimex.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.elrimex.elrimex.communication.data.PostImageCache;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class ImageCacheDao extends BaseDaoImpl<PostImageCache,String> {

    public ImageCacheDao(DatabaseHelper dbHelper) throws SQLException {
        super(dbHelper.getConnectionSource(),PostImageCache.class);
    }

    public ImageCacheDao(Class<PostImageCache> dataClass) throws SQLException{
        super(dataClass);
    }

    public ImageCacheDao(ConnectionSource connectionSource,Class<PostImageCache> dataClass) throws SQLException{
        super(connectionSource,dataClass);
    }

    /**
     * Returns every row with that cacheName, not just one. The list is empty when nothing matches,
     * so a caller tests isEmpty rather than null.
     */
    public List<PostImageCache> queryOne(String cacheName) throws SQLException{
        QueryBuilder<PostImageCache, String> qb = queryBuilder();
        qb.where().eq("cacheName", cacheName);
        return query(qb.prepare());
    }
}
