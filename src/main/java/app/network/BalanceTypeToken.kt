/*
 * Supplies the LongBox type that Gson uses to parse balance responses.
 */
package app.network

import app.common.LongBox
import com.google.gson.reflect.TypeToken

class BalanceTypeToken : TypeToken<LongBox>()
