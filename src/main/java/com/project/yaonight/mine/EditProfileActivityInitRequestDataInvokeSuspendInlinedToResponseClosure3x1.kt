package com.project.yaonight.mine

import com.project.yaonight.entity.JobInfo
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class EditProfileActivityInitRequestDataInvokeSuspendInlinedToResponseClosure3x1 : ResponseParser<List<JobInfo>>()
