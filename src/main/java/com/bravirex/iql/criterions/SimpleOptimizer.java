/*
 * Counts needEnd calls and returns a fixed flag, so a true flag makes Criterion stop at its first
 * match.
 */
package com.bravirex.iql.criterions;

public class SimpleOptimizer implements Optimizer {
	
	long count=0;
	boolean optimizdFlag;
	
	public SimpleOptimizer(boolean flag) {
		optimizdFlag = flag;
	}

	@Override
	public boolean needEnd() {
		count++;
		return optimizdFlag;
	}

	public long getCount() {
		return count;
	}
	
	public void setOptimizdFlag(boolean val) {
		optimizdFlag = val;
	}

	public void setCount(long count) {
		this.count = count;

	}

}
