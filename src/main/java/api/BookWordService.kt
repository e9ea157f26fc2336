/*
 * Fetches the words of one book as a list of UnitWordItem, with bookId placed in the path and an
 * optional Authorization header.
 */
package api

import com.veltadex.dictation.api.model.UnitWordItem
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * BookWord相关的Retrofit接口
 */
interface BookWordService {

    @GET("book/{book_id}/words")
    suspend fun getBookWords(
        @Header("Authorization") auth: String? = null,
        @Path("book_id") bookId: Int
    ): List<UnitWordItem>
}
