/*
 * Parser that only fixes MyAlbumData as the ResponseParser result type.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.MyAlbumData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserHomeActivityGetAlbumParser : ResponseParser<MyAlbumData>()
