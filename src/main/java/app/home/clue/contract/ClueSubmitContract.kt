/*
 * Contract for submitting a clue: the presenter loads province and city data, uploads one image
 * for a slot and list type, and submits the task id, place, clue text and two lists of image URLs;
 * the view hears each result.
 */
package app.home.clue.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.common.model.ImageInfoModel
import com.bellerio.home.model.CityModel

interface ClueSubmitContract {
    interface ClueSubmitView : BaseView {
        fun onProvinceData(provinceData: List<CityModel>?)
        /** type "0" is the added-image list, "1" the tort-image list; position is the slot. */
        fun onUploadSuccess(position: Int, type: String, bean: ImageInfoModel?)
        fun onSubmitSuccess()
    }

    abstract class ClueSubmitBasePresenter : BasePresenter<ClueSubmitView>() {
        abstract fun loadCityData()
        abstract fun submitClue(taskId: String?, province: String, city: String, address: String?, clue: String?, addImgUrlList: ArrayList<String>, tortImgUrlList: ArrayList<String>)
        abstract fun uploadImage(index: Int, type: String, path: String)
    }
}
