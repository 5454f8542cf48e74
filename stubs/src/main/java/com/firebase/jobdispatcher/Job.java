// Stand-in for Firebase JobDispatcher's Job and Job.Builder (com.firebase.jobdispatcher), which
// are not served.
package com.firebase.jobdispatcher;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A job to hand to FirebaseJobDispatcher: which JobService runs it, under what tag, with which
 * extras, when and under which conditions. Built with {@link Builder}.
 */
public final class Job {
    final Class<? extends JobService> service;
    final String tag;
    final Bundle extras;
    final int constraints;
    final int lifetime;
    final Trigger trigger;
    final boolean recurring;
    final RetryStrategy retryStrategy;
    final boolean replaceCurrent;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        extras = builder.extras;
        constraints = builder.constraints;
        lifetime = builder.lifetime;
        trigger = builder.trigger;
        recurring = builder.recurring;
        retryStrategy = builder.retryStrategy;
        replaceCurrent = builder.replaceCurrent;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    public boolean isRecurring() {
        return recurring;
    }

    /**
     * Obtained from FirebaseJobDispatcher.newJobBuilder(). Service and tag are required; the rest
     * defaults to a one-off job due at once, without constraints, until the next boot.
     */
    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private Bundle extras;
        private int constraints;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        private Trigger trigger = Trigger.NOW;
        private boolean recurring;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
        private boolean replaceCurrent;

        Builder() {
        }

        public Builder setService(@NonNull Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(@NonNull String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(@Nullable Bundle extras) {
            this.extras = extras;
            return this;
        }

        /** Replaces the constraints set before; several are combined. */
        public Builder setConstraints(int... constraints) {
            int flags = 0;
            for (int constraint : constraints) {
                flags |= constraint;
            }
            this.constraints = flags;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setTrigger(@NonNull Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setRetryStrategy(@NonNull RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        /** Whether scheduling replaces a pending job with the same tag, or leaves it in place. */
        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Job build() {
            if (service == null || tag == null) {
                throw new IllegalStateException("A job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
