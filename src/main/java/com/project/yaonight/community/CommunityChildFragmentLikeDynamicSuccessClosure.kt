/*
 * Called with the parsed like response; it marks the post as liked and refreshes its row.
 */
package com.project.yaonight.community

import com.project.yaonight.entity.DynamicItem

internal class CommunityChildFragmentLikeDynamicSuccessClosure(
    private val dynamicItem: DynamicItem,
    private val fragment: CommunityChildFragment,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Edits the shared item in place, so the adapter shows it after notifyItemChanged.
        dynamicItem.isLike = false
        dynamicItem.likeCount += 1
        fragment.communityChildAdapter.run {
            notifyItemChanged(position)
        }
    }
}
