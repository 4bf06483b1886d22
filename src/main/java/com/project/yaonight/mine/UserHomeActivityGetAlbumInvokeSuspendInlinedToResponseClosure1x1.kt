package com.project.yaonight.mine

import com.project.yaonight.entity.MyAlbumData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserHomeActivityGetAlbumInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<MyAlbumData>()
