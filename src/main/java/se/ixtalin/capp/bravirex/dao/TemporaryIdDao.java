/*
 * Storage contract for a single temporary user ID, with load, update, insert, delete and generate.
 */
package se.ixtalin.capp.bravirex.dao;

public interface TemporaryIdDao {
    String load();
    void update(String tempUserId);
    void insert(String tempUserId);
    void delete();
    String generate();
}
