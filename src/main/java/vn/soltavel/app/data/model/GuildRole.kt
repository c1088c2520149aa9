/*
 * Lists the guild roles, each with a string resource that toLocalizedString resolves.
 */
package vn.soltavel.app.data.model

import android.content.Context
import vn.soltavel.app.R

enum class GuildRole(val nameStringId: Int) {
    OWNER(R.string.guild_owner),
    ELDER(R.string.guild_elder),
    GREAT_ELDER(R.string.guild_great_elder),
    SENIOR(R.string.guild_senior),
    MEMBER(R.string.guild_member);

    /**
     * The result depends on the Context's current locale.
     */
    fun toLocalizedString(context: Context): String {
        return context.getString(nameStringId)
    }
}
