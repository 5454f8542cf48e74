package se.ixtalin.capp.sync.job.exception;

import se.ixtalin.capp.sync.job.Job;

/**
 * Reported (not thrown) when a job has not finished within its timeout. The message names the job.
 */
public class JobExecutionTimeoutException extends Exception {
    public JobExecutionTimeoutException(String message, Job job) {
        super(message + job);
    }
}
