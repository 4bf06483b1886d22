/*
 * Parser for a RechargeData list response; ResponseParser does all the parsing.
 */
package com.project.yaonight.wallet

import com.project.yaonight.entity.RechargeData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class RechargeDialogFragmentInitDataInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<List<RechargeData>>()
