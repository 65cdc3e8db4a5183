/*
 * Declares an interface with no members, so it supplies no constants or methods.
 */
package com.tuya.community.family.util;

public interface ActiveStatus {
}
