/*
 * Drives the clue-submission screen: it loads a bundled province and city JSON for the region
 * picker, uploads each evidence image as a compressed multipart file, and validates and then posts
 * the clue form with the uploaded image paths. Results go back through getView(), which may be
 * null, so each callback does nothing when no view is attached. Network calls use the shared
 * schedulers and are registered with addDisposable. Their observers show loading in onStart, hide
 * it in onComplete and pass error messages to PageHandler. submitClue refuses to send unless each
 * image list holds a non-empty path, so uploads have to finish first.
 */
package app.home.clue

import android.text.TextUtils
import app.library.file.FileUtils
import app.common.rx.scheduler.SchedulerProvider
import app.common.net.observer.SimpleObserver
import app.home.clue.contract.ClueSubmitContract
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.ImageInfoModel
import com.bellerio.home.model.CityModel
import com.bellerio.home.subscribe.HomeSubscribe
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

class ClueSubmitPresenter: ClueSubmitContract.ClueSubmitBasePresenter() {
    override fun loadCityData() {
        // Lines are joined without separators, which is harmless for JSON because line breaks
        // there are only whitespace.
        val sb = StringBuilder()
        val assets = getActivity()?.assets
        try {
            BufferedReader(InputStreamReader(assets!!.open("pcas-code.json"))).use { br ->
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Clears any partly read text, so a failed read leaves an empty string and no
            // half-read JSON reaches Gson.
            sb.delete(0, sb.length)
        }
        val cityData = sb.toString()
        // An empty asset or a failed read skips parsing, and onProvinceData is not called.
        if (!TextUtils.isEmpty(cityData)) {
            // The anonymous TypeToken subclass keeps the generic List<CityModel> type at runtime,
            // so Gson builds CityModel elements rather than plain maps.
            val cityList = Gson().fromJson<List<CityModel>>(cityData, object : TypeToken<List<CityModel>>(){}.type)
            getView()?.onProvinceData(cityList)
        }
    }

    override fun submitClue(taskId: String?, province: String, city: String, address: String?, clue: String?, addImgUrlList: ArrayList<String>, tortImgUrlList: ArrayList<String>) {
        // The flag turns false once any entry is non-empty; an empty list keeps it true and blocks
        // submission.
        var isAddImgEmpty = true
        addImgUrlList.forEach{
            if (!TextUtils.isEmpty(it)) {
                isAddImgEmpty = false
                return@forEach
            }
        }
        var isTortImgEmpty = true
        tortImgUrlList.forEach{
            if (!TextUtils.isEmpty(it)) {
                isTortImgEmpty = false
                return@forEach
            }
        }

        // Example: address "A", clue "B", addImgUrlList ["", "x"] and tortImgUrlList [""] fails
        // because the second list has no non-empty path. A toast asks the user to complete the
        // evidence, and nothing is sent.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(clue) || isAddImgEmpty || isTortImgEmpty) {
            getView()?.showToast("请完善您的证据内容")
            return
        }

        val params = HttpParams()
            .append("taskId", taskId)
            .append("province", province)
            .append("city", city)
            .append("address", address)
            .append("clue", clue)
        // Paths go out as indexed keys such as addPathArr[0] and addPathArr[1]. Every entry is
        // appended, empty ones included, so each index matches its list position.
        addImgUrlList.forEachIndexed { index, s ->
            params.append("addPathArr[$index]", s)
        }
        tortImgUrlList.forEachIndexed { index, s ->
            params.append("eviPathArr[$index]", s)
        }

        addDisposable(HomeSubscribe.submitClue(params.getMap())
            .compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : SimpleObserver<Any>(){
                override fun onStart() {
                    super.onStart()
                    getView()?.showLoading()
                }

                override fun onError(e: Throwable?, message: String?) {
                    super.onError(e, message)
                    PageHandler.doResponse(message)
                }

                // The response body is ignored, and success only tells the view.
                override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    getView()?.onSubmitSuccess()
                }


                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }
            }))
    }

    override fun uploadImage(index: Int, type: String, path: String) {
        // The picked file is compressed first, and the compressed file is what gets uploaded under
        // the form field "file".
        var file = FileUtils.compress(getContext(), File(path))!!
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

        // part(0) takes the single part just added to the builder and passes it to the upload
        // call.
        addDisposable(HomeSubscribe.uploadImage(builder.build().part(0))
            .compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : SimpleObserver<ImageInfoModel>(){
                override fun onStart() {
                    super.onStart()
                    getView()?.showLoading()
                }

                override fun onError(e: Throwable?, message: String?) {
                    super.onError(e, message)
                    PageHandler.doResponse(message)
                }

                override fun onSuccess(t: ImageInfoModel?) {
                    super.onSuccess(t)
                    // index and type are returned unchanged so the view can place the result in
                    // the slot that started the upload.
                    getView()?.onUploadSuccess(index, type, t)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }
            }))
    }
}
