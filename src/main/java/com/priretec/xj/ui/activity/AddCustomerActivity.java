/*
 * Runs the form for creating a customer, distributor or agent, chosen by the customerType intent
 * extra. initData fires seven lookup requests whose results fill the option lists, and each picker
 * row only opens once its list has arrived. The two listener callbacks write the chosen label into
 * a TextView and the chosen code into a field. Saving checks the required codes, uploads any
 * picked images, then posts every field through addEsComCustomer, broadcasting AddCustomerRefresh
 * and closing on success. A separate scan path requests camera and storage permissions, picks one
 * image, uploads it and fills name, address and registration number from the returned info.
 */
package com.priretec.xj.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.priretec.xj.R;
import com.priretec.xj.addressselector.bean.City;
import com.priretec.xj.addressselector.bean.District;
import com.priretec.xj.addressselector.bean.Province;
import com.priretec.xj.addressselector.bean.Town;
import com.priretec.xj.addressselector.bean.Village;
import com.priretec.xj.addressselector.view.AddressSelector;
import com.priretec.xj.addressselector.view.BottomDialog;
import com.priretec.xj.addressselector.view.OnAddressSelectedListener;
import com.priretec.xj.bean.AssessmentList;
import com.priretec.xj.bean.ComDicTypeList;
import com.priretec.xj.bean.CustomerType;
import com.priretec.xj.bean.ImgInfoBean;
import com.priretec.xj.bean.IndustryList;
import com.priretec.xj.bean.Relation;
import com.priretec.xj.bean.RelationList;
import com.priretec.xj.bean.ScopeList;
import com.priretec.xj.bottomview.BottomSelctFragment4;
import com.priretec.xj.bottomview.BottomSelctFragment5;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.UploadFileTools;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.Tools;
import com.priretec.xj.view.PohosPopupWindows;
import com.priretec.xj.zzadapter.AAComAdapter;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.AndroidUtils;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增客户
 */
public class AddCustomerActivity extends BaseActivity implements BottomSelctFragment4.OnUserItemClickListener, BottomSelctFragment5.OnUserRelationItemClickListener {

	/**
	 * Bound view fields are package-visible so the binder in the same package can assign and clear
	 * them; they are null outside the bind–unbind window.
	 */
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.tv_tool_title)
	TextView tvToolTitle;
	@Bind(R.id.tv_tool_right)
	TextView tvToolRight;
	@Bind(R.id.areaAddress)
	TextView areaAddress;

	@Bind(R.id.customerName)
	EditText customerName;
	@Bind(R.id.shortName)
	EditText shortName_et;
	@Bind(R.id.customerArea)
	TextView customerAreaTv;
	@Bind(R.id.customerCode)
	TextView customerCodeTv;
	@Bind(R.id.relation)
	TextView relationTv;
	@Bind(R.id.assessment)
	TextView assessmentTv;
	@Bind(R.id.ftype)
	TextView ftypeTv;
	@Bind(R.id.scope)
	TextView scopeTv;
	@Bind(R.id.industry)
	TextView industryTv;
	@Bind(R.id.etAddress)
	EditText etAddressEt;
	@Bind(R.id.companyName)
	EditText companyNameEt;
	@Bind(R.id.companyAddress)
	EditText companyAddressEt;
	@Bind(R.id.contactEt)
	EditText contactEt;
	@Bind(R.id.contactWay)
	EditText contactWayEt;

	@Bind(R.id.openBank)
	EditText openBankEt;
	@Bind(R.id.openName)
	EditText openNameEt;
	@Bind(R.id.zipCode)
	EditText zipCodeEt;
	@Bind(R.id.remarks)
	EditText remarksEt;
	@Bind(R.id.registrationNum)
	EditText registrationNumEt;

	@Bind(R.id.customerCode_ll)
	LinearLayout customerCode_ll;
	@Bind(R.id.customerArea_ll)
	LinearLayout customerArea_ll;
	@Bind(R.id.relation_ll)
	LinearLayout relation_ll;
	@Bind(R.id.assessment_ll)
	LinearLayout assessment_ll;
	@Bind(R.id.ftype_ll)
	LinearLayout ftype_ll;
	@Bind(R.id.scope_ll)
	LinearLayout scope_ll;
	@Bind(R.id.industry_ll)
	LinearLayout industry_ll;
	@Bind(R.id.yc_ll)
	LinearLayout yc_ll;
	@Bind(R.id.moretv)
	TextView moretv;
	@Bind(R.id.imgName1)
	TextView imgName1;
	@Bind(R.id.imgName2)
	TextView imgName2;
	@Bind(R.id.img1)
	ImageView img1;
	@Bind(R.id.img2)
	ImageView img2;
	@Bind(R.id.chuangWeiShuLl)
	LinearLayout chuangWeiShuLl;
	@Bind(R.id.chuangWeiShuEt)
	EditText chuangWeiShuEt;

	/**
	 * Codes from the address dialog. A level is only overwritten when the dialog returns it
	 * non-null, and province, city and district must all be set before saving.
	 */
	private String provinceCode;
	private String cityCode;
	private String districtCode;
	private String townCode;
	private String villageCode;
	/**
	 * The chosen level names joined together, shown in areaAddress and sent as the address
	 * parameter.
	 */
	private String address;
	/**
	 * Created on first use and then reused, so its listeners are attached only once.
	 */
	private BottomDialog dialog;


	/**
	 * Codes, not labels, of the picker selections; each is written by one of the two listener
	 * callbacks and sent unchanged on save.
	 */
	private String customerArea;
	private String customerCode;
	private String relation;
	private String assessment;
	private String ftype;
	private String scope;
	private String industry;
	/**
	 * Option lists for the five BottomSelctFragment5 pickers, numbered 3 to 7 in initData order.
	 * Each stays null until its request succeeds, and while null its picker does not open.
	 */
	public ArrayList<Relation> relationList3;
	public ArrayList<Relation> relationList4;
	public ArrayList<Relation> relationList5;
	public ArrayList<Relation> relationList6;
	public ArrayList<Relation> relationList7;
	private String fname;
	private String shortName;
	private String contact;
	private String contactWay;
	private String freserv1;
	/**
	 * Both start empty, so a save without images passes empty strings for the two image parameters
	 * rather than null.
	 */
	private String licenseImgUrl = "";
	private String credentialsImgUrl = "";
	private String freserv10 = "";
	private String companyName;
	private String companyAddress;
	private String openBank;
	private String openName;
	private String zipCode;
	private String remarks;
	private String registrationNum;
	/**
	 * Measured once in initView and used to size popups in showPopWindow.
	 */
	private int screenHeight;

	/**
	 * Local file paths of the two form images. path holds the latest picker result and is copied
	 * into path1 or path2 according to the request code.
	 */
	String path1 = "", path2 = "",path;
	List<CustomerType> typeList;
	List<CustomerType> typeList2;

	int fromWhere;//2为新增经销商 3为新增代理商 其他为新增客户
	//默认选中的
	int which;
	/**
	 * Rebuilt on each save from the non-empty image paths, path1 before path2; postPhotos relies
	 * on this order to split the upload result.
	 */
	private ArrayList<String> urlList = new ArrayList<>();

	@Override
	protected void trackingScreen() {

	}

	@Override
	protected int inflateView() {
		return R.layout.activity_customer_add;
	}

	@Override
	protected void initView() {
		setSupportActionBar(toolbar);
		tvToolRight.setText("保存");

		// The extra defaults to 0, which gives the plain customer title and leaves the customer
		// class list unfiltered.
		screenHeight = AndroidUtils.getScreenHeight(AddCustomerActivity.this);
		fromWhere = getIntent().getIntExtra("customerType", 0);
		if (fromWhere == 2) {
			tvToolTitle.setText("添加经销商");
		} else if (fromWhere == 3) {
			tvToolTitle.setText("添加代理商");
		} else
			tvToolTitle.setText("添加客户");
	}

	@Override
	protected void initListener() {
		// Saving is triggered by the right-hand toolbar text rather than a menu item.
		tvToolRight.setEnabled(true);
		tvToolRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rightClick();
			}
		});
	}

	/**
	 * 初始化基础数据
	 */
	@Override
	protected void initData() {
		//客户类型
		APIClient.getInstance().getApiService()
				.getCustomerType()
				.compose(new SchedulersTransformer())
				.compose(new ErrorTransformer<>())
				.compose(bindToLifecycle())
				.subscribe(new BaseObserver<List<CustomerType>>(this) {
					// A failed customer-type load shows the error message, and the type picker
					// then does not open.
					@Override
					public void onError(ExceptionHandle.ResponseThrowable e) {
						UIHelper.toastMessage(AddCustomerActivity.this, e.message);
					}

					@Override
					public void onNext(List<CustomerType> result) {
						// Only stored here; the type picker reads typeList when customerArea_ll is
						// tapped.
						typeList = result;
					}
				});
		//客户分类
		APIClient.getInstance().getApiService()
				.getCustomerClass()
				.compose(new SchedulersTransformer())
				.compose(new ErrorTransformer<>())
				.compose(bindToLifecycle())
				.subscribe(new BaseObserver<List<CustomerType>>(this) {
					@Override
					public void onError(ExceptionHandle.ResponseThrowable e) {
						Log.e("@@@@@@@@", e.toString());
					}

					@Override
					public void onNext(List<CustomerType> result) {
						typeList2 = result;
						// Finds the index of the class that matches the screen mode: 02 for
						// fromWhere 2, 03 for fromWhere 3. If several entries match, the last one
						// wins; if none match, which stays 0. For classes 01, 02, 03 with
						// fromWhere 3, which becomes 2.
						for (int i = 0; i < typeList2.size(); i++) {
							if (typeList2.get(i).fvalue.equals("02") && fromWhere == 2) {
								which = i;
							}
							if (typeList2.get(i).fvalue.equals("03") && fromWhere == 3) {
								which = i;
							}
						}
					/*过滤掉其他 客户分类只显示经销商或者代理商*/
						if (typeList2 != null && typeList2.size() > 0 && (fromWhere == 2 || fromWhere == 3)) {
							// In distributor or agent mode the list is cut to that one entry and
							// preselected, so the class picker offers only it and the customerCode
							// check already passes. For example, [01, 02, 03] becomes [03] and
							// customerCode becomes 03.
							CustomerType data = typeList2.get(which);
							typeList2.clear();
							typeList2.add(data);
							// Setting the code here does not run onUserItemClickListener, so the
							// image rows only change visibility after the user picks from the
							// class picker.
							customerCodeTv.setText(data.fname);
							customerCode = data.fvalue;
						}
					}
				});
		//客户关系等级
		APIClient.getInstance().getApiService()
				.getRelation()
				.compose(new SchedulersTransformer())
				.compose(new ErrorTransformer<>())
				.compose(bindToLifecycle())
				.subscribe(new BaseObserver<RelationList>(this) {
					@Override
					public void onError(ExceptionHandle.ResponseThrowable e) {
						Log.e("@@@@@@@@", e.toString());
					}

					@Override
					public void onNext(RelationList result) {
						// This request and the three after it follow the same pattern: a failure
						// is only logged, the list stays null and its picker never opens.
						relationList3 = result.relationList;
					}
				});
		//价值评估等级
		APIClient.getInstance().getApiService()
				.getAssessment()
				.compose(new SchedulersTransformer())
				.compose(new ErrorTransformer<>())
				.compose(bindToLifecycle())
				.subscribe(new BaseObserver<AssessmentList>(this) {
					@Override
					public void onError(ExceptionHandle.ResponseThrowable e) {
						Log.e("@@@@@@@@", e.toString());
					}

					@Override
					public void onNext(AssessmentList result) {
						relationList4 = result.assessmentLit;
					}
				});

		//客户种类
		APIClient.getInstance().getApiService()
				.getEsComDicType()
				.compose(new SchedulersTransformer())
				.compose(new ErrorTransformer<>())
				.compose(bindToLifecycle())
				.subscribe(new BaseObserver<ComDicTypeList>(this) {
					@Override
					public void onError(ExceptionHandle.ResponseThrowable e) {
						Log.e("@@@@@@@@", e.toString());
					}

					@Override
					public void onNext(ComDicTypeList result) {
						relationList5 = result.typeList;
					}
				});
		//获取人员规模
		APIClient.getInstance().getApiService()
				.getComDicScope()
				.compose(new SchedulersTransformer())
				.compose(new ErrorTransformer<>())
				.compose(bindToLifecycle())
				.subscribe(new BaseObserver<ScopeList>(this) {
					@Override
					public void onError(ExceptionHandle.ResponseThrowable e) {
						Log.e("@@@@@@@@", e.toString());
					}

					@Override
					public void onNext(ScopeList result) {
						relationList6 = result.scopeList;
					}
				});
		//获取行业
		APIClient.getInstance().getApiService()
				.getIndustry()
				.compose(new SchedulersTransformer())
				.compose(new ErrorTransformer<>())
				.compose(bindToLifecycle())
				.subscribe(new BaseObserver<IndustryList>(this) {
					@Override
					public void onError(ExceptionHandle.ResponseThrowable e) {
						Log.e("@@@@@@@@", e.toString());
					}

					@Override
					public void onNext(IndustryList result) {
						relationList7 = result.industryList;
					}
				});
	}

	// 选择客户地区
	private void chooseCustomerAddress() {
		// Reopening shows the same dialog instance with the listeners it already has.
		if (dialog != null) {
			dialog.show();
		} else {
			dialog = new BottomDialog(AddCustomerActivity.this);
			dialog.setTextSize(14);
			dialog.setIndicatorBackgroundColor(R.color.title_bg_color);
			dialog.setTextSelectedColor(R.color.black);
			dialog.setTextUnSelectedColor(R.color.title_bg_color);
			dialog.show();
			dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
				@Override
				public void onAddressSelected(Province province, City city, District district, Town town,
				                              Village village) {
					dialog.dismiss();
					// Names are joined with no separator, in the order province, city, district,
					// town, village. A null level is skipped and its code keeps any earlier value,
					// so choosing A, B, C with no town shows ABC.
					StringBuffer sb = new StringBuffer();
					if (province != null) {
						provinceCode = province.code;
						sb.append(province.name);
					}
					if (city != null) {
						cityCode = city.code;
						sb.append(city.name);
					}
					if (district != null) {
						districtCode = district.code;
						sb.append(district.name);
					}
					if (town != null) {
						townCode = town.code;
						sb.append(town.name);
					}
					if (village != null) {
						villageCode = village.code;
						sb.append(village.name);
					}

					address = sb.toString();
					areaAddress.setText(address);
				}
			});
			// Closing from inside the selector only dismisses the dialog; no codes change.
			dialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
				@Override
				public void dialogClose() {
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * Single dispatcher for every clickable id wired by the binder; an id with no case here is
	 * ignored.
	 */
	@OnClick({R.id.areaAddress, R.id.areaAddressImg, R.id.sCanImg, R.id.customerCode_ll, R.id.customerArea_ll, R.id.relation_ll, R.id.assessment_ll, R.id.ftype_ll, R.id.scope_ll, R.id.industry_ll, R.id.moretv, R.id.img1, R.id.img2})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.areaAddress:
			case R.id.areaAddressImg:
				chooseCustomerAddress();
				break;
			case R.id.sCanImg:
				// Camera and storage must both be granted; if either is refused the callback
				// receives false and nothing opens.
				new RxPermissions(this)
						.request(Manifest.permission.CAMERA, Manifest.permission
								.WRITE_EXTERNAL_STORAGE)
						.subscribe(new Consumer<Boolean>() {
							@Override
							public void accept(Boolean aBoolean) throws Exception {
								if (aBoolean) {
									new PohosPopupWindows(AddCustomerActivity.this)
											.setClicklistener(new PohosPopupWindows.ClickListenerInterface() {
												@Override
												public void doConfirm() {
													// Both popup choices end in request code 111, which
													// onActivityResult sends to uploadAvatar instead of
													// a plain preview.
													choosePictureFromAlbum();
												}

												@Override
												public void doCancel() {
													choosePictureFromPoho();
												}
											});
								}
							}
						});
				break;
			case R.id.customerCode_ll://客户分类
				// Each picker opens only once its list has loaded. setFromWhich tags the result so
				// the shared callback knows which field to fill, and setCheckPosition passes the
				// current code so the sheet can mark it. Class uses tag 1 and type uses tag 0 of
				// onUserItemClickListener.
				if (typeList2 != null) {
					BottomSelctFragment4 customDialog = new BottomSelctFragment4();
					customDialog.setTitle("请选择客户分类");
					customDialog.setData(typeList2);
					customDialog.setFromWhich(1);
					customDialog.setCheckPosition(customerCode);
					customDialog.show(getFragmentManager(), "bottomFragment1");
				}
				break;
			case R.id.customerArea_ll://客户类型
				if (typeList != null) {
					BottomSelctFragment4 customDialog0 = new BottomSelctFragment4();
					customDialog0.setTitle("请选择客户类型");
					customDialog0.setData(typeList);
					customDialog0.setFromWhich(0);
					customDialog0.setCheckPosition(customerArea);
					customDialog0.show(getFragmentManager(), "bottomFragment0");
				}
				break;
			case R.id.relation_ll://客户关系等级
				// The BottomSelctFragment5 pickers use tags 0 to 4 in the order relation,
				// assessment, ftype, scope, industry, matching the cases of
				// onUserRelationItemClickListener.
				if (relationList3 != null) {
					BottomSelctFragment5 customDialog2 = new BottomSelctFragment5();
					customDialog2.setTitle("请选择关系等级");
					customDialog2.setData(relationList3);
					customDialog2.setFromWhich(0);
					customDialog2.setCheckPosition(relation);
					customDialog2.show(getFragmentManager(), "bottomFragment2");
				}
				break;
			case R.id.assessment_ll://价值评估等级
				if (relationList4 != null) {
					BottomSelctFragment5 customDialog3 = new BottomSelctFragment5();
					customDialog3.setTitle("请选择价值评估");
					customDialog3.setData(relationList4);
					customDialog3.setFromWhich(1);
					customDialog3.setCheckPosition(assessment);
					customDialog3.show(getFragmentManager(), "bottomFragment3");
				}
				break;
			case R.id.ftype_ll://客户种类
				if (relationList5 != null) {
					BottomSelctFragment5 customDialog4 = new BottomSelctFragment5();
					customDialog4.setTitle("请选择客户种类");
					customDialog4.setData(relationList5);
					customDialog4.setFromWhich(2);
					customDialog4.setCheckPosition(ftype);
					customDialog4.show(getFragmentManager(), "bottomFragment4");
				}
				break;
			case R.id.scope_ll://人员规模
				if (relationList6 != null) {
					BottomSelctFragment5 customDialog5 = new BottomSelctFragment5();
					customDialog5.setTitle("请选择人员规模");
					customDialog5.setData(relationList6);
					customDialog5.setFromWhich(3);
					customDialog5.setCheckPosition(scope);
					customDialog5.show(getFragmentManager(), "bottomFragment5");
				}
				break;
			case R.id.industry_ll://行业
				if (relationList7 != null) {
					BottomSelctFragment5 customDialog6 = new BottomSelctFragment5();
					customDialog6.setTitle("请选择行业");
					customDialog6.setData(relationList7);
					customDialog6.setFromWhich(4);
					customDialog6.setCheckPosition(industry);
					customDialog6.show(getFragmentManager(), "bottomFragment6");
				}
				break;
			case R.id.moretv:
				// This is one-way: nothing in this screen hides the extra section again.
				moretv.setVisibility(View.GONE);
				yc_ll.setVisibility(View.VISIBLE);
				break;
			// Request codes 110 and 120 tell onActivityResult which image slot to fill.
			case R.id.img1:
				choosePic(110);
				break;
			case R.id.img2:
				choosePic(120);
				break;
		}
	}

	/**
	 * Reads the text inputs, then checks the requirements in a fixed order and stops at the first
	 * missing one with its own toast. Customer type and industry are not required.
	 */
	private void rightClick() {
		fname = customerName.getText().toString().trim();
		shortName = shortName_et.getText().toString().trim();
		contact = contactEt.getText().toString().trim();
		contactWay = contactWayEt.getText().toString().trim();

		if (TextUtils.isEmpty(fname)) {
			UIHelper.toastMessage(AddCustomerActivity.this, "请输入客户名称");
			return;
		}
		if (TextUtils.isEmpty(customerCode)) {
			UIHelper.toastMessage(AddCustomerActivity.this, "请选择客户分类");
			return;
		}
		if (TextUtils.isEmpty(relation)) {
			UIHelper.toastMessage(AddCustomerActivity.this, "请选择关系等级");
			return;
		}
		if (TextUtils.isEmpty(assessment)) {
			UIHelper.toastMessage(AddCustomerActivity.this, "请选择价值评估");
			return;
		}
		if (TextUtils.isEmpty(ftype)) {
			UIHelper.toastMessage(AddCustomerActivity.this, "请选择客户种类");
			return;
		}
		if (TextUtils.isEmpty(scope)) {
			UIHelper.toastMessage(AddCustomerActivity.this, "请选择人员规模");
			return;
		}
		// Only the first three address levels are required; town and village may be null.
		if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(districtCode)) {
			UIHelper.toastMessage(AddCustomerActivity.this, "请选择省市县区");
			return;
		}

		freserv1 = etAddressEt.getText().toString().trim();
		// Cleared first so a repeated save after a failure does not add the same paths twice.
		urlList.clear();
		if (!TextUtils.isEmpty(path1))
			urlList.add(path1);
		if (!TextUtils.isEmpty(path2))
			urlList.add(path2);

		companyName = companyNameEt.getText().toString().trim();
		companyAddress = companyAddressEt.getText().toString().trim();
		openBank = openBankEt.getText().toString().trim();
		openName = openNameEt.getText().toString().trim();
		zipCode = zipCodeEt.getText().toString().trim();
		remarks = remarksEt.getText().toString().trim();
		registrationNum = registrationNumEt.getText().toString().trim();
		freserv10 = chuangWeiShuEt.getText().toString().trim();

		// With no images the customer is posted at once; otherwise postPhotos posts it after the
		// upload succeeds. In both cases the loading view stays up until a request finishes.
		if (urlList.size() == 0) {
			showLoadingView();
			postCustomerInfo();
		} else {
			showLoadingView();
			postPhotos();
		}
	}

	private void postPhotos() {
		WorkOrderDataManager.getInstance().uploadPhotos(AddCustomerActivity.this, urlList)
				.compose(bindToLifecycle())
				.subscribe(new BaseObserver<String>(this) {
					@Override
					public void onError(ExceptionHandle.ResponseThrowable e) {
						hideLoadingView();
						UIHelper.toastMessage(AddCustomerActivity.this, e.message);
					}

					@Override
					public void onNext(String s) {
						// The upload returns URLs joined by commas in urlList order. Two URLs fill
						// both slots, while a single URL goes to whichever local path is set. For
						// example, if only path2 was picked, urlList is [path2] and the one URL
						// becomes credentialsImgUrl.
						if (s.contains(",")) {
							String[] tmp = s.split(",");
							licenseImgUrl = tmp[0];
							credentialsImgUrl = tmp[1];
						} else {
							if (!TextUtils.isEmpty(path1)) {
								licenseImgUrl = s;
							} else {
								credentialsImgUrl = s;
							}
						}
						// The customer is posted only after the images succeed; on an upload
						// failure nothing is posted and the loading view is hidden.
						postCustomerInfo();

					}
				});
	}

	/**
	 * Sizes a popup under linearLayout from the adapter's first row: that row is measured with
	 * unspecified specs and its height is multiplied by the item count, so a 60 px row and 5 items
	 * give 300. Any previous popup is dismissed first, and if the data list is null or empty no
	 * new one is shown.
	 */
	private void showPopWindow(AAComAdapter adapter, LinearLayout linearLayout) {
		Tools.dismissPopWindow();
		View mPopupView = View.inflate(this, R.layout.pop_layout, null);
		ListView popList = (ListView) mPopupView.findViewById(R.id.pop_list);
		popList.setAdapter(adapter);
		if (adapter.mDatas != null && adapter.mDatas.size() > 0) {
			View mView = adapter.getView(0, null, popList);
			mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			int contentHeight = mView.getMeasuredHeight();
			int height = contentHeight * adapter.getCount();
			Tools.creatPopWindowHeadAnim(mPopupView, linearLayout, screenHeight, height);
		}
	}

	/**
	 * 提交客户
	 */
	public void postCustomerInfo( ) {
		// Sends every collected value, including nulls for optional codes that were never picked
		// and empty strings for missing images. Fields are read at call time, so rightClick or
		// postPhotos must have filled them first.
		APIClient.getInstance().getApiService()
				.addEsComCustomer(fname, shortName, customerArea, customerCode, relation, assessment, ftype, scope, industry, provinceCode, cityCode, districtCode, townCode, villageCode, address, companyName,
						companyAddress, openBank, openName, zipCode, remarks,registrationNum, freserv1, licenseImgUrl, credentialsImgUrl, contact, contactWay, freserv10)
				.compose(new SchedulersTransformer())
				.compose(new ErrorTransformer<>())
				.compose(bindToLifecycle())
				.subscribe(new BaseObserver<String>(this) {
					@Override
					public void onError(ExceptionHandle.ResponseThrowable e) {
						// On failure the form stays open with its values, so the user can save
						// again.
						hideLoadingView();
						UIHelper.toastMessage(AddCustomerActivity.this, e.message);
					}

					@Override
					public void onNext(String result) {
						hideLoadingView();
						// The event goes to the default bus before finish, so its subscribers get
						// this tag even though the screen closes right after.
						EventBus.getDefault().post(new BusEvent("AddCustomerRefresh"));
						UIHelper.toastMessage(AddCustomerActivity.this, "提交成功");
						finish();
					}
				});
	}

	/**
	 * Tag 0 sets the customer type and tag 1 the customer class, matching setFromWhich in
	 * onViewClicked; any other tag is ignored.
	 */
	@Override
	public void onUserItemClickListener(int fromWhich, String data, String fvalue) {
		switch (fromWhich) {
			case 0://客户类型
				customerAreaTv.setText(data);
				customerArea = fvalue;
				break;
			case 1://客户分类
				customerCodeTv.setText(data);
				customerCode = fvalue;
				// Class 01 shows both image slots, labelled practice licence and second-level
				// filing certificate, plus the chuangWeiShu row. Classes 02 and 03 label the first
				// slot business licence and hide that row, and any other class hides all of them.
				// Hiding the slots does not clear path1 or path2.
				if(customerCode.equals("01")){
					imgName1.setVisibility(View.VISIBLE);
					imgName1.setText("执业许可证");
					img1.setVisibility(View.VISIBLE);
					imgName2.setVisibility(View.VISIBLE);
					imgName2.setText("二级备案凭证");
					img2.setVisibility(View.VISIBLE);
					chuangWeiShuLl.setVisibility(View.VISIBLE);
				}else if(customerCode.equals("02") || customerCode.equals("03")){
					imgName1.setVisibility(View.VISIBLE);
					imgName1.setText("营业执照");
					img1.setVisibility(View.VISIBLE);
					imgName2.setVisibility(View.VISIBLE);
					imgName2.setText("二级备案凭证");
					img2.setVisibility(View.VISIBLE);
					chuangWeiShuLl.setVisibility(View.GONE);
				}else {
					imgName1.setVisibility(View.GONE);
					img1.setVisibility(View.GONE);
					imgName2.setVisibility(View.GONE);
					img2.setVisibility(View.GONE);
					chuangWeiShuLl.setVisibility(View.GONE);
				}
				break;
		}
	}

	/**
	 * Tags 0 to 4 fill relation, assessment, ftype, scope and industry, in the same order the
	 * pickers are created.
	 */
	@Override
	public void onUserRelationItemClickListener(int fromWhich, String data, String fvalue) {
		switch (fromWhich) {
			case 0://客户关系等级
				relationTv.setText(data);
				relation = fvalue;
				break;
			case 1://价值评估等级
				assessmentTv.setText(data);
				assessment = fvalue;
				break;
			case 2://客户种类
				ftypeTv.setText(data);
				ftype = fvalue;
				break;
			case 3://人员规模
				scopeTv.setText(data);
				scope = fvalue;
				break;
			case 4://行业
				industryTv.setText(data);
				industry = fvalue;
				break;
		}
	}

	//选择图片
	private void choosePic(int requestCode) {
		// Single-image gallery pick with a camera tile in the grid and compression, returning
		// under the given request code to onActivityResult.
		PictureSelector.create(AddCustomerActivity.this)
				.openGallery(PictureMimeType.ofImage())
				.imageSpanCount(4)
				.selectionMode(PictureConfig.SINGLE)
				.previewImage(true)
				.isCamera(true)
				.imageFormat(".png")
				.compress(true)
				.minimumCompressSize(500)
				.sizeMultiplier(0.5f)
				.setOutputCameraPath("/xyyl")
				.forResult(requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks are ignored, so both paths stay as they were.
		if (resultCode == RESULT_OK) {
			List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
			// If the result list is empty, path keeps the previous pick, and that older path is
			// what gets assigned below.
			if (selectList.size() > 0) {
				path = selectList.get(0).getPath();
			}
			switch (requestCode) {
				case 110:
					path1 = path;
					GlideUtil.loadUrlImage(AddCustomerActivity.this, path1, img1);
					break;
				// The scanned image is also stored in path1, so it is uploaded again as the first
				// image when the form is saved.
				case 111:
					path1 = path;
					uploadAvatar(path1);
					break;
				case 120:
					path2 = path;
					GlideUtil.loadUrlImage(AddCustomerActivity.this, path2, img2);
					break;
			}
		}
	}

	/**
	 * Gallery-only single pick for the scan path, also returning under 111.
	 */
	private void choosePictureFromAlbum() {
		PictureSelector.create(AddCustomerActivity.this)
				.openGallery(PictureMimeType.ofImage())
				.selectionMode(PictureConfig.SINGLE)
				.imageSpanCount(4)
				.previewImage(true)
				.previewVideo(false)
				.isCamera(false)
				.isZoomAnim(true)
				.enableCrop(false)
				.compress(true)
				.synOrAsy(true)
				.glideOverride(160, 160)
				.withAspectRatio(1, 1)
				.isGif(false)
				.minimumCompressSize(500)
				.setOutputCameraPath("/xyyl")
				.forResult(111);
	}

	/**
	 * Opens the camera directly for the scan path, with the same request code 111.
	 */
	private void choosePictureFromPoho() {
		PictureSelector.create(AddCustomerActivity.this)
				.openCamera(PictureMimeType.ofImage())
				.selectionMode(PictureConfig.SINGLE)
				.previewImage(true)
				.enableCrop(false)
				.minimumCompressSize(500)
				.setOutputCameraPath("/xyyl")
				.forResult(111);
	}

	/**
	 * Uploads the scanned image with UploadFileTools.uploadYY; the loading view is hidden on both
	 * success and failure.
	 */
	private void uploadAvatar(String path) {
		showLoadingView();
		UploadFileTools.uploadYY(this, path,new UploadFileTools.OnUploadListener() {
			@Override
			public void onUploadFail() {
				UIHelper.toastMessage(AddCustomerActivity.this, "上传失败");
				hideLoadingView();
			}

			@Override
			public void onUploadSuc(ImgInfoBean imgInfoBean) {
				hideLoadingView();
				// The recognised name, address and registration number overwrite whatever the user
				// typed, and img1 shows the uploaded image URL. licenseImgUrl is not set here, so
				// the image is uploaded again on save.
				customerName.setText(imgInfoBean.Name);
				etAddressEt.setText(imgInfoBean.Address);
				registrationNumEt.setText(imgInfoBean.RegNum);
				GlideUtil.loadUrlImage(AddCustomerActivity.this, imgInfoBean.ImgUrl, img1);
			}
		});
	}

}
