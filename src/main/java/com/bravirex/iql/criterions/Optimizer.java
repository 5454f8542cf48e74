package com.bravirex.iql.criterions;

/**
 * Asked by Criterion at each match whether to stop scanning the remaining elements.
 */
public interface Optimizer {
	boolean needEnd();
}
