/*
 * Empty ResponseParser subclass that fixes the response type to a list of JobInfo.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.JobInfo
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class EditProfileActivityJobListParser : ResponseParser<List<JobInfo>>()
