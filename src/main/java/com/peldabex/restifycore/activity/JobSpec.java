/*
 * Serializable holder of a package-visible, mutable list of JobRecord entries that starts empty.
 */
package com.peldabex.restifycore.activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** list of job records */
public class JobSpec implements Serializable {

	private static final long serialVersionUID = 1L;

	List<JobRecord> jobRecordList = new ArrayList<JobRecord>();
}
