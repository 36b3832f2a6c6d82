package provider

import android.content.Context
import app.accounts.AccountRepository

/** How the backup worker reaches the one repository (and through it the opened database). */
object DatabaseProvider {
    fun get(context: Context): AccountRepository = AccountRepository.getInstance(context)
}
