/*
 * Appends each job to jobList and a mutable copy of its sub list to subJobList, so the two lists
 * stay index-aligned. Nothing is cleared first, so a repeated call appends duplicates.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.JobInfo

class EditProfileActivityJobListSuccessClosure(private val activity: EditProfileActivity) : (List<JobInfo>) -> Unit {
    override operator fun invoke(result: List<JobInfo>) {
        for (info in result) {
            activity.jobList.add(info)
            activity.subJobList.add(info.sub.toMutableList())
        }
    }
}
