package cn.selletec.zhaodazhuang.http;

import cn.selletec.zhaodazhuang.model.BannerBean;
import cn.selletec.zhaodazhuang.model.ChatServiceTypeBean;
import cn.selletec.zhaodazhuang.model.CompanyBean;
import cn.selletec.zhaodazhuang.model.CompanyInfoBean;
import cn.selletec.zhaodazhuang.model.ContactBean;
import cn.selletec.zhaodazhuang.model.FriendBean;
import cn.selletec.zhaodazhuang.model.GoodTypeBean;
import cn.selletec.zhaodazhuang.model.GoodsBean;
import cn.selletec.zhaodazhuang.model.IndustryListBean;
import cn.selletec.zhaodazhuang.model.InvoiceBean;
import cn.selletec.zhaodazhuang.model.IsExitBean;
import cn.selletec.zhaodazhuang.model.LawBean;
import cn.selletec.zhaodazhuang.model.LoginSuccessBean;
import cn.selletec.zhaodazhuang.model.NewsBean;
import cn.selletec.zhaodazhuang.model.OrderBean;
import cn.selletec.zhaodazhuang.model.PersonBean;
import cn.selletec.zhaodazhuang.model.ProtocalBean;
import cn.selletec.zhaodazhuang.model.ProviceCityBean;
import cn.selletec.zhaodazhuang.model.RegiestBean;
import cn.selletec.zhaodazhuang.model.ServiceAndGoodTypeBean;
import cn.selletec.zhaodazhuang.model.ServiceBean;
import cn.selletec.zhaodazhuang.model.ServiceDetailBean;
import cn.selletec.zhaodazhuang.model.ServiceNeedBean;
import cn.selletec.zhaodazhuang.model.UploadBean;
import cn.selletec.zhaodazhuang.model.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求接口
 */

public interface ApiService {


    //用于请求banner地址
    @POST("pic/v1/get")
    Observable<BaseModel<BannerBean>> getBanner();

    //用于请求个人身份详情
    @POST("client/v1/personage")
    Observable<BaseModel<PersonBean>> personage();

    //用于获取验证码的接口
    @FormUrlEncoded
    @POST("user/v1/sendCode")
    Observable<BaseModel> getSmsCode(@FieldMap Map<String, String> params);

    //用于注册
    @FormUrlEncoded
    @POST("user/v1/register")
    Observable<BaseModel<RegiestBean>> register(@FieldMap Map<String, String> params);

    //用于重置密码／忘记密码
    @FormUrlEncoded
    @POST("user/v1/resetPassword")
    Observable<BaseModel> resetPassword(@FieldMap Map<String, String> params);

    //用于登陆
    @FormUrlEncoded
    @POST("user/v1/login")
    Observable<BaseModel<LoginSuccessBean>> login(@FieldMap Map<String, String> params);

    //用于检测更新
    @FormUrlEncoded
    @POST("version/check")
    Observable<BaseModel<VersionBean>> checkVersion(@FieldMap Map<String, String> params);

    //用于更换手机
    @FormUrlEncoded
    @POST("user/v1/resetPhone")
    Observable<BaseModel> resetPhone(@FieldMap Map<String, String> params);


    //获取最新的新闻
    @FormUrlEncoded
    @POST("client/v1/get")
    Observable<BaseModel<List<NewsBean>>> getNews(@FieldMap Map<String, String> params);

    //用于获取服务和行业类型
    @FormUrlEncoded
    @POST("goods/v1/get")
    Observable<BaseModel<GoodsBean>> getGoods(@FieldMap Map<String, String> params);

    //用于获取法律的列表
    @FormUrlEncoded
    @POST("law/v1/list")
    Observable<BaseModel<LawBean>> getLawList(@FieldMap Map<String, String> params);

    //用于获取法律的详情
    @FormUrlEncoded
    @POST("law/v1/detail")
    Observable<BaseModel<LawBean>> getLawDetail(@FieldMap Map<String, String> params);

    //用于搜索法律的列表
    @FormUrlEncoded
    @POST("law/v1/search")
    Observable<BaseModel<List<LawBean.DataBean>>> searchArticle(@FieldMap Map<String, String> params);

    //用于获取下单成功,和订单信息,用于跳转支付页面
    @FormUrlEncoded
    @POST("orders/v1/pay")
    Observable<BaseModel> getService(@FieldMap Map<String, String> params);

    //用于发表感想
    @FormUrlEncoded
    @POST("serve/v1/feedback")
    Observable<BaseModel> feedback(@FieldMap Map<String, String> params);


    //用于上传附件文件
    @Multipart
    @POST("https://files.service-host.example/fileApi/files/v1/upload")
    Observable<BaseModel<UploadBean>> upload(@Part MultipartBody.Part file);


    //用于下载文件
    @Streaming
    @GET()
    Observable<ResponseBody> downLoad(@Url String url);


    //用于检查云信群组
    @POST("user/v1/checkImGroup")
    Observable<BaseModel<GoodsBean>> checkImGroupt();


    //用于获取联系人列表
    @POST("imUser/v1/contactsList")
    Observable<BaseModel<ContactBean>> contactsList();


    //用于根据 accid获取用户信息
    @FormUrlEncoded
    @POST("imUser/v1/findUserInfoByAccid")
    Observable<BaseModel<FriendBean>>  friendInfo(@FieldMap Map<String, String> params);

    //用于获取推荐服务列表,包含公司信息和服务信息
    @FormUrlEncoded
    @POST("serve/v1/serviceList")
    Observable<BaseModel<List<ServiceBean>>> serviceList(@FieldMap Map<String, String> params);

    //用于获取服务详情
    @FormUrlEncoded
    @POST("serve/v1/detail")
    Observable<BaseModel<ServiceDetailBean>> serviceDetail(@FieldMap Map<String, String> params);


    //检查是否是会员
    @POST("user/v1/checkAddMember")
    Observable<BaseModel> checkAddMember();
    //用于添加会员
    @FormUrlEncoded
    @POST("user/v1/addMemberUser")
    Observable<BaseModel>   addMemberUser(@FieldMap Map<String, String> params);

    //获取申购之前的行业选择标签
    @FormUrlEncoded
    @POST("commonselect/v1/list")
    Observable<BaseModel<List<IndustryListBean>>> industryList(@FieldMap Map<String, String> params);

    //用于获取手机号
    @FormUrlEncoded
    @POST("user/v1/getPhonee")
    Observable<BaseModel<RegiestBean>> getPhonee(@FieldMap Map<String, String> params);


    //获取登录的基本信息
    @POST("client/v1/info")
    Observable<BaseModel<CompanyInfoBean>> info();

    //用于添加发票
    @FormUrlEncoded
    @POST("invoice/v1/add")
    Observable<BaseModel>  addInvoice(@FieldMap Map<String, String> params);

    //用于获取发票信息
    @POST("invoice/v1/get")
    Observable<BaseModel<InvoiceBean>>  getInvoiceInfo();

    //用于获取资质认证的状态和信息
    @POST("member/v1/identityInfo")
    Observable<BaseModel<RegiestBean>>  identityInfo();

    //用于提交资质认证
    @FormUrlEncoded
    @POST("member/v1/identity")
    Observable<BaseModel>  identity(@FieldMap Map<String, String> params);

    //用于获取协议图片
    @FormUrlEncoded
    @POST("protocol/v1/get")
    Observable<BaseModel<ProtocalBean>>  getProtocol(@FieldMap Map<String, String> params);


    //用于退出登录
    @POST("user/v1/logout")
    Observable<BaseModel> logout();

    //用于获取客户公司列表
    @POST("client/v1/getClient")
    Observable<BaseModel<List<CompanyBean>>> getClient();


    //用于切换成功客户公司信息
    @FormUrlEncoded
    @POST("client/v1/changeCompany")
    Observable<BaseModel>  changeCompany(@FieldMap Map<String, String> params);


    //获取订单列表
    @FormUrlEncoded
    @POST("orders/v1/orderList")
    Observable<BaseModel<List<OrderBean>>> orderList(@FieldMap Map<String, String> params);

    //用于获取订单详情
    @FormUrlEncoded
    @POST("orders/v1/detail")
    Observable<BaseModel<OrderBean>> orderDetail(@FieldMap Map<String, String> params);


    //用于根据商品获取服务类型
    @FormUrlEncoded
    @POST("serve/v1/findServiceTypeByGoodsId")
    Observable<BaseModel<List<ServiceAndGoodTypeBean>>> findServiceTypeByGoodsId(@FieldMap Map<String, String> params);


    //用于搜索省市
    @FormUrlEncoded
    @POST("province/v1/search")
    Observable<BaseModel<List<ProviceCityBean>>> searchProviceCity(@FieldMap Map<String, String> params);

    //用于手机号是否存在
    @FormUrlEncoded
    @POST("user/v1/checkPhoneExist")
    Observable<BaseModel<IsExitBean>> checkPhoneExist(@FieldMap Map<String, String> params);

    //用于服务类型搜索
    @FormUrlEncoded
    @POST("serve/v1/findUsingServiceType")
    Observable<BaseModel<ChatServiceTypeBean>> findUsingServiceType(@FieldMap Map<String, String> params);

    //用于添加服务
    @FormUrlEncoded
    @POST("serve/v1/add")
    Observable<BaseModel<ServiceBean>> addService(@FieldMap Map<String, String> params);

    //用于会签
    @FormUrlEncoded
    @POST("serve/v1/countersign")
    Observable<BaseModel> countersign(@FieldMap Map<String, String> params);



    //用于获取第二步信息
    @FormUrlEncoded
    @POST("serve/v1/addPageMsg")
    Observable<BaseModel<GoodTypeBean>> addPageMsg(@FieldMap Map<String, String> params);

    //用于获取需要编辑的信息
    @FormUrlEncoded
    @POST("serve/v1/editServe")
    Observable<BaseModel<ServiceNeedBean>> editServe(@FieldMap Map<String, String> params);


    //用于保存编辑的信息
    @FormUrlEncoded
    @POST("serve/v1/editServeSave")
    Observable<BaseModel<ServiceNeedBean>> editServeSave(@FieldMap Map<String, String> params);

    //用于取消订单
    @FormUrlEncoded
    @POST("orders/v1/cancel")
    Observable<BaseModel> cancleOrder(@FieldMap Map<String, String> params);


    //用于公司名是否存在
    @FormUrlEncoded
    @POST("client/v1/companyNameisExist")
    Observable<BaseModel<IsExitBean>> companyNameisExist(@FieldMap Map<String, String> params);

    //用于税号是否存在
    @FormUrlEncoded
    @POST("client/v1/taxNumberIsExist")
    Observable<BaseModel<IsExitBean>> taxNumberIsExist(@FieldMap Map<String, String> params);
}
