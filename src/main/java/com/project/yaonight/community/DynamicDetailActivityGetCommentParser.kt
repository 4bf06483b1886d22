package com.project.yaonight.community

import com.project.yaonight.entity.DetailComment
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * 社区动态详情 评论列表 ResponseParser
 */
class DynamicDetailActivityGetCommentParser : ResponseParser<DetailComment>()
