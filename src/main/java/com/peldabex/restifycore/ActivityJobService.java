/*
 * Declares an empty interface that has no methods to implement.
 */
package com.peldabex.restifycore;

public interface ActivityJobService {

}
