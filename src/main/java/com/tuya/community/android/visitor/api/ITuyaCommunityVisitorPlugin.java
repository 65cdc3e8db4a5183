/*
 * Gives out the visitor object that lists and fetches visitor records.
 */
package com.tuya.community.android.visitor.api;

public interface ITuyaCommunityVisitorPlugin {
    ITuyaCommunityVisitor getTuyaCommunityVisitorInstance();
}
