package locator

import android.content.Context
import app.accounts.AccountRepository

/** How the background workers reach the one repository. */
object ServiceLocator {
    fun getRepository(context: Context): AccountRepository? = AccountRepository.getInstance(context)
}
