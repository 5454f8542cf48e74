/*
 * Stops a Criterion scan once the match count reaches frequencyMinLimit, but only when
 * frequencyMaxLimit is 0. With a maximum set, needEnd never returns true, and getResult checks the
 * full count against both limits.
 */
package com.bravirex.iql.criterions;

public class FrequencyOptimizer implements Optimizer{

	private long count = 0;
	long frequencyMinLimit = 0, frequencyMaxLimit = 0;

	public FrequencyOptimizer(long frequencyMinLimit_, long frequencyMaxLimit_) {
		frequencyMinLimit = frequencyMinLimit_;
		frequencyMaxLimit = frequencyMaxLimit_;
	}		

	@Override
	public boolean needEnd() {
		this.count++;
		return this.count >= this.frequencyMinLimit && this.frequencyMaxLimit == 0;
	}

	public long getCount() {
		return this.count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public boolean getResult() {
		if (this.frequencyMaxLimit > 0)
			return this.count >= this.frequencyMinLimit &&
					this.count <= this.frequencyMaxLimit;
		else
			return this.count >= this.frequencyMinLimit;
	}
}
