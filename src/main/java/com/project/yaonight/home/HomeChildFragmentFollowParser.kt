/*
 * Specialises ResponseParser to String and adds no behaviour of its own.
 */
package com.project.yaonight.home

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class HomeChildFragmentFollowParser : ResponseParser<String>()
