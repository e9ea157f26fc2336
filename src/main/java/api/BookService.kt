/*
 * Declares suspend Retrofit calls for reading subjects, textbook lists and a single book. Each
 * call takes an optional Authorization value, and Retrofit leaves the header out of the request
 * when it is null.
 */
package api

import com.veltadex.dictation.api.model.BookItem
import com.veltadex.dictation.api.model.SubjectItem
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 教材相关的Retrofit接口
 */
interface BookService {

    @GET("subjects")
    suspend fun getSubjects(@Header("Authorization") auth: String? = null): List<SubjectItem>

    /**
     * Every filter is nullable and Retrofit drops a null query parameter, so a call with no
     * arguments asks for the unfiltered list; passing only page = 2 sends just page=2.
     */
    @GET("textbooks")
    suspend fun getTextbooks(
        @Header("Authorization") auth: String? = null,
        @Query("page") page: Int? = null, @Query("limit") limit: Int? = null,
        @Query("publisher_id") publisherId: Int? = null,
        @Query("subject_id") subjectId: Int? = null,
        @Query("grade_id") gradeId: Int? = null,
        @Query("name") name: String? = null
    ): List<BookItem>

    @GET("book/{book_id}")
    suspend fun getBook(
        @Header("Authorization") auth: String? = null,
        @Path("book_id") bookId: Int,
        @Query("limit") limit: Int? = null
    ): BookItem
}
