/*
 * Storage contract for a single canonical profile ID, with insert, update, delete and load.
 */
package se.ixtalin.capp.bravirex.dao;

public interface CanonicalMergedIdDao {
    void insert(String canonicalId);
    void update(String canonicalId);
    void delete();
    String load();
}
