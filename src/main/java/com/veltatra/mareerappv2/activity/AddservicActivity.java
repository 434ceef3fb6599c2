/*
 * Lets the user fill in a service listing (title, two-level category, price, place, time, detail,
 * notes and images) and submit it for publishing. initialize loads the category tree into two
 * wheels inside a popup, then either fetches an existing service by the serviceId extra or
 * restores a draft kept as JSON in shared settings. Text fields are edited in MarEditTextActivity:
 * onClick passes the settings and a prefilled value through static fields of MarAppllication, and
 * onActivityResult reads the answer back from there. Images go through Utils.cropPicture and are
 * uploaded as base64 data one at a time. Release sends all fields with the chosen category pair
 * and then requests publishing, while onStop writes marservice back as the draft.
 */
package com.veltatra.mareerappv2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.adapter.AddServicAdapter;
import com.veltatra.mareerappv2.adapter.NumericWheelAdapter;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.entity.CategoryservieEntity;
import com.veltatra.mareerappv2.entity.MarservieEntity;
import com.veltatra.mareerappv2.entity.ServicImagEntity;
import com.veltatra.mareerappv2.entity.categoryEntity;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.http.request.OnHttpResponseListener;
import com.veltatra.mareerappv2.util.Utils;
import com.veltatra.mareerappv2.view.OnWheelScrollListener;
import com.veltatra.mareerappv2.view.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddservicActivity extends VeltatraBaseActivity implements View.OnClickListener {
	private RelativeLayout addservice_teitle_layout;
	private RelativeLayout addservice_Classification_layout;
	private RelativeLayout addservice_price_layout;
	private RelativeLayout addservice_palce_layout;
	private RelativeLayout addservice_time_layout;
	private RelativeLayout addservice_server_layout;
	private RelativeLayout addservice_craefull_layout;
	private TextView addservice_teitle;
	private TextView addservice_Classification;
	private TextView addservice_Classification_two;
	private TextView addservice_price;
	private TextView addservice_palce;
	private TextView addservice_time;
	private TextView addservice_craefull;
	private TextView addservice_detail;
	/**
	 * Category picker, built once in initialize. The Classification row toggles it, and every way
	 * of closing it restores full window alpha.
	 */
	PopupWindow popupWindow;
	private GridView addgrid;
	/**
	 * Grid adapter over marservice's image list. It is replaced with a new adapter whenever
	 * marservice or its images change.
	 */
	private AddServicAdapter adpter;
	/**
	 * Price unit labels. This list is static, so it outlives the activity. init fills it anew and
	 * the back key clears it.
	 */
	public static ArrayList<String> list = new ArrayList<String>();
	private List<categoryEntity> categoryEntities;
	/**
	 * Request codes for the text editor, matched in onActivityResult against
	 * MarEditTextActivity.REQUST_CODE as the result code. They sit apart from the image codes 0 to
	 * 2.
	 */
	public static final int PRICE_ADD_SERVICE = 203;
	public static final int TITLE_ADD_SERVICE = 201;
	public static final int PLACE_ADD_SERVICE = 204;
	public static final int TIME_ADD_SERVICE = 205;
	public static final int DETAIL_ADD_SERVICE = 206;
	public static final int ATTENTION_ADD_SERVICE = 207;
	public static final int TYPE_ADD_SERVICE1 = 2021;
	public static final int TYPE_ADD_SERVICE2 = 2022;
	/**
	 * Adapter of the second wheel, rebuilt over the new children list each time the first wheel
	 * settles.
	 */
	private NumericWheelAdapter numericWheelAdapter;
	/**
	 * Raw response of the service query. It is set only when a serviceId was passed, and onClick
	 * reads it for prefills in web mode.
	 */
	private MarservieEntity marservieentity;
	CategoryservieEntity categoryentity;
	/**
	 * Top-level categories in response order, so the first wheel's position i maps to
	 * flist.get(i).
	 */
	private ArrayList<categoryEntity> flist;
	/**
	 * Second-level categories under the current top-level choice, indexed like the second wheel.
	 * Once the first wheel moves, this points at that category's own child list.
	 */
	private List<categoryEntity> children;
	/**
	 * Chosen category pair. It stays null until the tree loads, a service loads or the user
	 * confirms a pick. Wherever category1 is assigned, category2 is assigned next to it, which is
	 * why release checks only category1.
	 */
	private categoryEntity category1;
	private categoryEntity category2;
	/**
	 * The service being edited. Edits, image uploads, the release request and the onStop draft all
	 * go through this object, and a successful publish sets it to null.
	 */
	private MarservieEntity.VeltatraService marservice;
	/**
	 * Intent extra holding the id of an existing service. When it is absent or empty, the screen
	 * works on a restored draft or a new entity.
	 */
	public static final String SERVICID = "serviceId";
	boolean isSave = false;
	 /**
	  * Preview and release buttons. Only release has a case in onClick, so a preview click reaches
	  * the default branch.
	  */
	 LinearLayout addservic_but_preview;
	  LinearLayout addservic_but_release;
	 @Override
	protected int getLayoutId() {
		return R.layout.activity_addservic;
	}

	 /**
	  * Builds all screen state in order. First the unit labels, then empty containers, then the
	  * tree request, the picker popup, the service query or draft restore, and finally the view
	  * lookups and field texts. The text set at the end comes from marservice as it stands then.
	  * For a serviceId that is the empty entity created here unless the query has already
	  * answered, and the query's callback fills the views itself with the loaded values.
	  */
	 @Override
	protected void initialize() {
		 init();
		 mode = getIntent().getStringExtra(
					"Addservic");
		 // The containers exist before any request starts, so the wheel adapters receive these
		 // list references and the tree callback appends into them.
		 marservice=new MarservieEntity.VeltatraService();
		 categoryentity=new CategoryservieEntity();
		 children=new ArrayList<>();
		 flist = new ArrayList<>();
		// Also read inside the tree callback, where it decides whether the first category pair
		// becomes the default.
		String serviceId = getIntent().getStringExtra(SERVICID);
		
		
	 	VeltatraHttpManger.GetLoad().HttpCategoryQueryTree( new OnHttpResponseListener() {
			
			@Override
			public void onSucces(Object response) {
				
				System.out.println("response"+response.toString());

	              categoryentity=(CategoryservieEntity) response;
	              // Each top-level item is appended in response order, keeping wheel position and
	              // list index equal.
	              for (categoryEntity e : categoryentity.getItems()) {
	            	
      					
						System.out.println("one"+e.get_id());
						flist.add(e);
						
					
	          	
				}
	              // The second wheel starts with the children of the first top-level category.
	              // With no categories it stays empty. A new service takes that first pair as its
	              // category until the user picks another; a loaded service keeps its own.
	              if (flist.size()>0) {
	            	  for(categoryEntity f:flist.get(0).getChildren()){
	            		  System.out.println("two>>name"+f.get_id());
	      						children.add(f);
	            	  }
	            	  if (category1==null&&(serviceId==null||serviceId.equals(""))) {
	            		  category1=flist.get(0);
	            		  category2=children.get(0);
	            	  }
					
				}
	             
	              					
	          	
				
			}

			// On error nothing is filled, so the wheels stay empty and confirm returns early
			// because flist is empty.
			@Override
			public void onError(String error) {
				
				
			}

			@Override
			public void onNetDisconnect() {
			}});
	
		final  View view = LayoutInflater.from(this).inflate(
				R.layout.popupwindow, null);
		 final WheelView wheel1 = (WheelView) view
				.findViewById(R.id.addservic_wheelView1);
		 final WheelView wheel2 = (WheelView) view
					.findViewById(R.id.addservic_wheelView2);
		 TextView txt1=(TextView)view
				    .findViewById(R.id.txt1);
		 TextView txt2=(TextView)view  .findViewById(R.id.txt2);
		
		    // The first wheel shows flist and the second shows children. The format string is
		    // passed through to NumericWheelAdapter unchanged.
		    NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this, flist, "%02d");
	        wheel1.setViewAdapter(numericWheelAdapter2);
	        wheel1.setCyclic(false);
	        numericWheelAdapter = new NumericWheelAdapter(getApplicationContext(),children, "%02d");
	        wheel2.setViewAdapter(numericWheelAdapter);
	        wheel2.setCyclic(false);
		wheel1.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				
              // When the first wheel settles, its item becomes category1 and category2 resets to
              // that item's first child, so the pair stays consistent even if the second wheel is
              // never touched. For example, settling on position 2 picks flist.get(2) and its
              // child 0.
              category1=  flist.get(wheel1.getCurrentItem());
              
              children=category1.getChildren();
                category2= children.get(0);
			 
				// The second wheel returns to position 0 and gets an adapter over the new child
				// list, matching the category2 reset above.
				numericWheelAdapter = new NumericWheelAdapter(
						getApplicationContext(), children, "%02d");
				wheel2.setCurrentItem(0);
				wheel2.setViewAdapter(numericWheelAdapter);
				// The second wheel's listener is attached only inside this handler, so scrolling
				// the second wheel updates category2 only after the first wheel has settled once.
				// Confirm reads both wheel positions directly in any case.
				wheel2.addScrollingListener(new OnWheelScrollListener() {

					@Override
					public void onScrollingStarted(WheelView wheel) {

					}

					@Override
					public void onScrollingFinished(WheelView wheel) {
						
						category2= children.get(wheel2
								.getCurrentItem());
						
					}
				});
			}

			
		});
		
		
		// Cancel closes the popup without touching category1 or category2.
		txt1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				WindowManager.LayoutParams lp = getWindow()
						.getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});
		// Confirm writes the chosen names as "first-" and "second" into the two text views. A null
		// name falls back to the first entry. Without a category tree there is nothing to pick.
		txt2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				WindowManager.LayoutParams lp = getWindow()
						.getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
				if (flist.isEmpty()) {
					return;
				}
				// Confirm re-reads both positions, so the pair matches the wheels even when no
				// scroll listener fired. For example, positions 1 and 3 give flist.get(1) and
				// children.get(3).
				category1 = flist.get(wheel1.getCurrentItem());
				category2 = children.get(wheel2.getCurrentItem());
				addservice_Classification.setText(flist.get(wheel1.getCurrentItem()).getName()==null?
								flist.get(0).getName():flist.get(wheel1.getCurrentItem()).getName()+"-" );
				addservice_Classification_two.setText(children.get(wheel2.getCurrentItem()).getName()==null?
								children.get(0).getName():children.get(wheel2.getCurrentItem()).getName());
			
				
			}
		});
		 // The popup fills the parent in both directions. It is created non-focusable and made
		 // focusable and outside-touchable below.
		 popupWindow = new PopupWindow(view,
                 ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                false);

		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

      
    
		popupWindow.update();
		popupWindow.setTouchable(true);
	
		// An empty BitmapDrawable background together with outside touch lets a tap outside the
		// content close the popup, which then runs the dismiss listener.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// Cancel, confirm, the toggle in onClick and an outside tap all end here, restoring alpha
		// 1 and undoing the 0.5 dimming applied when the popup opens.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
		        public void onDismiss() {
		     
	                  WindowManager.LayoutParams lp = getWindow().getAttributes();
	                    lp.alpha = 1f;
	                    getWindow().setAttributes(lp);
		        }
		    });
		
if (serviceId!=null&&!serviceId.equals("")) {
	
	// The query sends only _id, and the first item of the answer is taken as the service.
	Map<String, String> params=new HashMap<String, String>();
	params.put("_id", serviceId);
	VeltatraHttpManger.GetLoad().HttpServiceQuery(params, new OnHttpResponseListener() {
		
		@Override
		public void onSucces(Object response) {
			marservieentity=(MarservieEntity)response;
			List<MarservieEntity.VeltatraService> mVeltatraService = marservieentity.getItems();
			for (MarservieEntity.ServeImageEntity s : mVeltatraService.get(0).getImages()) {
				marservice.getImages().add(s);
			}
			// From here marservice is the fetched item, so later edits, uploads, release and the
			// onStop draft all work on it.
			marservice= mVeltatraService.get(0);
			marservice.set_id(mVeltatraService.get(0).get_id());
			// The service keeps its own category unless the user has already picked one.
			if (category1==null) {
				category1=new categoryEntity();
				category1.set_id(marservice.getCategory1Id());
				category1.setName(marservice.getCategory1Name());
				category2=new categoryEntity();
				category2.set_id(marservice.getCategory2Id());
				category2.setName(marservice.getCategory2Name());
			}
			// The views are filled from the fetched item. Detail and notes show a fixed marker
			// when present instead of their text, and an empty string when null.
			addservice_teitle.setText(marservieentity.getItems()
					.get(0).getServiceName());
			// Both names go into one view joined by "-": "A" and "B" give "A-B". Java string
			// concatenation prints a null name as "null".
			addservice_Classification.setText(marservieentity.getItems()
					.get(0).getCategory1Name()+"-"+marservieentity.getItems()
					.get(0).getCategory2Name());
			System.out.println("11111111111"+marservieentity.getItems()
					.get(0).getCategory1Name()+"///"+marservieentity.getItems()
					.get(0).getCategory2Name());
			
			
	        addservice_price.setText(marservieentity.getItems()
					.get(0).getServicePrice());
	        addservice_palce.setText(marservieentity.getItems()
					.get(0).getAddress());
	        addservice_time.setText(marservieentity.getItems()
					.get(0).getServiceTime());
	        addservice_detail.setText(marservieentity.getItems()
					.get(0).getServiceDetail()==null?"":"已添加");
	        addservice_craefull.setText(marservieentity.getItems()
					.get(0).getServiceNote()==null?"":"已添加");
			System.out.println("Response+++++++------------" + response.toString());
			VeltatraConfig.showMsg("查询成功！");
			// A new grid adapter over the fetched item's images replaces any adapter set earlier.
			adpter = new AddServicAdapter(AddservicActivity.this,
					marservice.getImages(),marservice);
			addgrid.setAdapter(adpter);
            
        }


		// Errors are ignored, and the screen keeps the values already shown.
		@Override
		public void onError(String error) {
			
		}

		@Override
		public void onNetDisconnect() {
			
		}
	});
	
} else {
	
	// No service id: restore the locally saved unfinished service
	// Gson returns null for a missing or empty saved string. In that case a fresh entity is used
	// so the code below can dereference it.
	marservice = gson.fromJson(VeltatraConfig.getStringByKey(VELTATRA_MYSERVER_ENTIY),
            MarservieEntity.VeltatraService.class);
	if (marservice==null) {
      marservice= new MarservieEntity.VeltatraService();
		
	}
	
	
}
		addgrid = (GridView) findViewById(R.id.addservic_gridview);
		
        addservice_teitle_layout = (RelativeLayout) findViewById(R.id.addservice_teitle_layout);
        addservice_Classification_layout = (RelativeLayout) findViewById(R.id.addservice_Classification_layout);
        addservice_price_layout = (RelativeLayout) findViewById(R.id.addservice_price_layout);
        addservice_palce_layout = (RelativeLayout) findViewById(R.id.addservice_palce_layout);
        addservice_time_layout = (RelativeLayout) findViewById(R.id.addservice_time_layout);
        addservice_server_layout = (RelativeLayout) findViewById(R.id.addservice_server_layout);
        addservice_craefull_layout = (RelativeLayout) findViewById(R.id.addservice_craefull_layout);
        addservice_teitle = (TextView) findViewById(R.id.addservice_teitle);
        addservice_Classification = (TextView) findViewById(R.id.addservice_Classification);
        addservice_price = (TextView) findViewById(R.id.addservice_price);
        addservice_palce = (TextView) findViewById(R.id.addservice_palce);
        addservice_time = (TextView) findViewById(R.id.addservice_time);
        addservice_craefull = (TextView) findViewById(R.id.addservice_craefull);
         addservice_detail = (TextView) findViewById(R.id.addservice_detail);
        addservic_but_preview = (LinearLayout) findViewById(R.id.addservic_but_preview);
        addservic_but_release = (LinearLayout) findViewById(R.id.addservic_but_release);
        addservice_teitle_layout.setOnClickListener(this);
        addservice_Classification_layout.setOnClickListener(this);
        addservice_price_layout.setOnClickListener(this);
        addservice_palce_layout.setOnClickListener(this);
        addservice_time_layout.setOnClickListener(this);
        addservice_server_layout.setOnClickListener(this);
        addservice_craefull_layout.setOnClickListener(this);
        addservic_but_preview.setOnClickListener(this);
        addservic_but_release.setOnClickListener(this);
        // The fields are filled from the restored draft, from a fresh entity, or, with a service
        // id, from the entity created above.
        addservice_teitle.setText(marservice.getServiceName());
        // Null names become empty strings around the dash, so names null and "B" give "-B", and
        // two null names give "-".
        addservice_Classification.setText((marservice.getCategory1Name() == null ? ""
				: marservice.getCategory1Name())+"-"+(marservice.getCategory2Name() == null ? ""
						: marservice.getCategory2Name()));
        addservice_price.setText(marservice.getServicePrice());
        addservice_palce.setText(marservice.getAddress());
        addservice_time.setText(marservice.getServiceTime());
        addservice_detail.setText(marservice.getServiceDetail()==null?"":"已添加");
        addservice_craefull.setText(marservice.getServiceNote()==null?"":"已添加");
        

	}

	/**
	 * Attaches the image grid adapter and fills the same fields as initialize, this time splitting
	 * the category across two views and showing category ids instead of names. addgrid is used
	 * before it is looked up again here, so it must already hold the grid found in initialize.
	 */
	@Override
	protected void initView() {
		adpter = new AddServicAdapter(AddservicActivity.this,marservice.getImages(),marservice);
		addgrid.setAdapter(adpter);
		addgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});

		addgrid = (GridView) findViewById(R.id.addservic_gridview);
		
        addservice_teitle_layout = (RelativeLayout) findViewById(R.id.addservice_teitle_layout);
        addservice_Classification_layout = (RelativeLayout) findViewById(R.id.addservice_Classification_layout);
        addservice_price_layout = (RelativeLayout) findViewById(R.id.addservice_price_layout);
        addservice_palce_layout = (RelativeLayout) findViewById(R.id.addservice_palce_layout);
        addservice_time_layout = (RelativeLayout) findViewById(R.id.addservice_time_layout);
        addservice_server_layout = (RelativeLayout) findViewById(R.id.addservice_server_layout);
        addservice_craefull_layout = (RelativeLayout) findViewById(R.id.addservice_craefull_layout);
        addservice_teitle = (TextView) findViewById(R.id.addservice_teitle);
        addservice_Classification = (TextView) findViewById(R.id.addservice_Classification);
        addservice_Classification_two = (TextView) findViewById(R.id.addservice_Classification_two);
        addservice_price = (TextView) findViewById(R.id.addservice_price);
        addservice_palce = (TextView) findViewById(R.id.addservice_palce);
        addservice_time = (TextView) findViewById(R.id.addservice_time);
        addservice_craefull = (TextView) findViewById(R.id.addservice_craefull);
         addservice_detail = (TextView) findViewById(R.id.addservice_detail);
        addservic_but_preview = (LinearLayout) findViewById(R.id.addservic_but_preview);
        addservic_but_release = (LinearLayout) findViewById(R.id.addservic_but_release);
        addservice_teitle_layout.setOnClickListener(this);
        addservice_Classification_layout.setOnClickListener(this);
        addservice_price_layout.setOnClickListener(this);
        addservice_palce_layout.setOnClickListener(this);
        addservice_time_layout.setOnClickListener(this);
        addservice_server_layout.setOnClickListener(this);
        addservice_craefull_layout.setOnClickListener(this);
        addservic_but_preview.setOnClickListener(this);
        addservic_but_release.setOnClickListener(this);
        addservice_teitle.setText(marservice.getServiceName());
        // An id "c1" with a null second id shows "c1-" in the first view and an empty string in
        // the second.
        addservice_Classification.setText((marservice.getCategory1Id() == null ? ""
    				: marservice.getCategory1Id())+"-" );
        addservice_Classification_two.setText(marservice.getCategory2Id() == null ? ""
				: marservice.getCategory2Id());
        addservice_price.setText(marservice.getServicePrice());
        addservice_palce.setText(marservice.getAddress());
        addservice_time.setText(marservice.getServiceTime());
        // As in initialize, detail and notes show only whether a value exists.
        addservice_detail.setText(marservice.getServiceDetail()==null?"":"已添加");
        addservice_craefull.setText(marservice.getServiceNote()==null?"":"已添加");
        

	}

	/**
	 * Sets the three price unit labels on each call.
	 */
	public void init() {
		list.clear();
		list.add("元/小时");
		list.add("元/天");
		list.add("元/人");

	}

	/**
	 * Back empties the unit list but still returns the superclass result, so normal back handling
	 * continues.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back empties the static unit list.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			list.clear();

		}
		return super.onKeyDown(keyCode, event);
	}
/**
 * Settings key under which the draft JSON is read in initialize, written in onStop and removed
 * after a successful publish.
 */
private String VELTATRA_MYSERVER_ENTIY="mareerserver_name";
private String CATEGORYTITY_ENTIY="categoryentity1_name";
/**
 * Converts marservice to and from the draft JSON.
 */
private Gson gson=new Gson();
private Gson gson1=new Gson();
	/**
	 * Handles two kinds of result. RESULT_OK with request 0, 1 or 2 drives the image pick, crop
	 * and upload steps. MarEditTextActivity.REQUST_CODE as the result code carries an editor
	 * answer, whose value comes back through the static MarAppllication.EditextString rather than
	 * the intent.
	 */
	@Override
	protected void onActivityResult(int requestcode, int resutcode, Intent intent) {

		if (resutcode == RESULT_OK) {
			// A RESULT_OK with no intent returns here, before the editor branches, the reset of
			// EditextString and the super call.
			if (intent == null) {
				return;
			}
			switch (requestcode) {
			// Request 0 passes the returned uri straight to cropping. The two size pairs share the
			// 16:9 ratio, since 1600/16 and 900/9 both equal 100.
			case 0:
				Uri uri = intent.getData();
				Log.d("tag", "uri=" + uri);
				Utils.getInstance().cropPicture(this, uri, 16, 9, 1600, 900);
				break;
			// Request 1 first resolves the uri to a file path and crops a file uri built from it,
			// with the same 16:9 and 1600x900 values.
			case 1:
				uri = intent.getData();
				Log.d("tag", "uri=" + uri);
				String pth = Utils.getInstance().getPath(this, uri);
				Utils.getInstance().cropPicture(this, Uri.fromFile(new File(pth)), 16, 9, 1600,900);
				break;
			// Request 2 reads the image from the uri that Utils.isuritem returns, not from the
			// intent.
			case 2:
				Bitmap bitmap;
				try {
					InputStream in = getContentResolver().openInputStream(Utils.getInstance().isuritem(this));
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
					
					if (intent != null) {
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						// JPEG at quality 100, then Base64 without line breaks and a data URI
						// prefix, so the whole image travels as one form value.
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				        byte[] bytes = bos.toByteArray();
				        String data ="data:image/jpeg;base64,"+Base64.encodeToString(bytes, Base64.NO_WRAP);
				        
						VeltatraDialog.DialogCreate();		
						Map<String, String> params = new HashMap<String, String>();
						// An empty string is sent while the service has no id. The reply's
						// serviceId is stored below, so after the first upload later uploads and
						// the release send that id.
						params.put("_id", marservice.get_id()==null?"":marservice.get_id());
						params.put("imgData", data);
						VeltatraHttpManger.GetLoad().HttpUpdateImg(params, new OnHttpResponseListener() {

							@Override
							public void onSucces(Object response) {

								ServicImagEntity reply = (ServicImagEntity) response;
								VeltatraDialog.dismiss();
								marservice.set_id(reply.getServiceId());
								marservice.getImages().add(reply.getImg());
								// The grid gets a fresh adapter over the enlarged image list.
								adpter.notifyDataSetChanged();
								adpter = new AddServicAdapter(AddservicActivity.this,
										marservice.getImages(),marservice);
								addgrid.setAdapter(adpter);
								adpter.notifyDataSetChanged();
							}

							@Override
							public void onError(String error) {
								VeltatraDialog.dismiss();
							}

							@Override
							public void onNetDisconnect() {
								VeltatraDialog.dismiss();
							}
						});
						
					}
				} catch (IOException e) {
					// An IOException from opening or closing the stream goes to the application's
					// handler, and no upload request is made.
					MarAppllication.VeltatraExction.uncaughtExceptionVeltatra(e);
				}
				break;
			}
		}
		// Each editor result updates one field of marservice and its view, chosen by the request
		// code. For example, 203 sets the price and 206 the detail.
		if (requestcode==TITLE_ADD_SERVICE&&resutcode==MarEditTextActivity.REQUST_CODE) {
			 marservice.setServiceName(MarAppllication.EditextString);
      addservice_teitle.setText(marservice.getServiceName());
		}
		if (requestcode==PRICE_ADD_SERVICE&&resutcode==MarEditTextActivity.REQUST_CODE) {
			 marservice.setServicePrice(MarAppllication.EditextString);
    addservice_price.setText(marservice.getServicePrice());
		}if (requestcode==PLACE_ADD_SERVICE&&resutcode==MarEditTextActivity.REQUST_CODE) {
			 marservice.setAddress(MarAppllication.EditextString);
   addservice_palce.setText(marservice.getAddress());
		}if (requestcode==TIME_ADD_SERVICE&&resutcode==MarEditTextActivity.REQUST_CODE) {
			 marservice.setServiceTime(MarAppllication.EditextString);
  addservice_time.setText(marservice.getServiceTime());
		}
		if (requestcode==DETAIL_ADD_SERVICE&&resutcode==MarEditTextActivity.REQUST_CODE) {
			 marservice.setServiceDetail(MarAppllication.EditextString);
  addservice_detail.setText(marservice.getServiceDetail()==null?"":"已添加");
		}
		if (requestcode==ATTENTION_ADD_SERVICE&&resutcode==MarEditTextActivity.REQUST_CODE) {
			 marservice.setServiceNote(MarAppllication.EditextString);
 addservice_craefull.setText(marservice.getServiceNote()==null?"":"已添加");
		}
		// Cleared after each result that reaches this line, so an old answer does not carry over.
		// It becomes an empty string, not null, which keeps the prefill check in onClick passing.
		MarAppllication.EditextString="";
		super.onActivityResult(
				requestcode, resutcode, intent);
	}
	
	/**
	 * Value of the "Addservic" extra. onClick compares it with "web" and "add", so it must be
	 * non-null there.
	 */
	String mode;
	/**
	 * Text rows store the editor settings (hint, maximum length, title, input type) in
	 * MarAppllication, prefill EditextString and open MarEditTextActivity with their request code.
	 * The Classification row toggles the popup, and release validates and submits.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addservice_teitle_layout:
			MarAppllication.Editexthint="请输入标题";
		MarAppllication.EditextmaxLength=15;	
		MarAppllication.textteltie="标题";	
			MarAppllication.EditextInputType=InputType.TYPE_CLASS_TEXT;
           	// The prefill runs only while EditextString is non-null. Web mode reads the fetched
           	// response, add mode reads marservice, and any other mode leaves the current value.
           	if (MarAppllication.EditextString!=null) {
           		if (mode.equals("web")) {
           			MarAppllication.EditextString= marservieentity.getItems()
    					.get(0).getServiceName();	
    			} else if (mode.equals("add")) {
    				MarAppllication.EditextString= marservice.getServiceName();	
    			}
           	}	
			startActivityForResult(new Intent(this,
					MarEditTextActivity.class), TITLE_ADD_SERVICE);
			break;
		case R.id.addservice_Classification_layout:

			
				// The row toggles the popup. Opening anchors it below the row and dims the window
				// to alpha 0.5.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					WindowManager.LayoutParams lp = getWindow()
							.getAttributes();
					lp.alpha = 1f;
					getWindow().setAttributes(lp);
				
				} else {
					popupWindow.showAsDropDown(v);
					WindowManager.LayoutParams lp = getWindow()
							.getAttributes();
					lp.alpha = 0.5f;
					getWindow().setAttributes(lp);
					
				}

				
			
			break;
		case R.id.addservice_price_layout:
			MarAppllication.Editexthint="请输入价格";
			// Price accepts numeric input of at most 10 characters.
			MarAppllication.EditextmaxLength=10;	
			MarAppllication.textteltie="价格";	
			MarAppllication.EditextInputType=InputType.TYPE_CLASS_NUMBER;
           	if (MarAppllication.EditextString!=null) {
           		if (mode.equals("web")) {
           			MarAppllication.EditextString= marservieentity.getItems()
    					.get(0).getServicePrice();	
    			}  else if (mode.equals("add")) {
    				MarAppllication.EditextString= marservice.getServicePrice();	
    			}
           	}

			startActivityForResult(new Intent(this,
					MarEditTextActivity.class), PRICE_ADD_SERVICE);
			break;

		case R.id.addservice_palce_layout:
			MarAppllication.Editexthint="请输入地点";
			MarAppllication.EditextmaxLength=32;	
			MarAppllication.textteltie="地点";	
			MarAppllication.EditextInputType=InputType.TYPE_CLASS_TEXT;
           	if (MarAppllication.EditextString!=null) {
           		if (mode.equals("web")) {
           			MarAppllication.EditextString= marservieentity.getItems()
        					.get(0).getAddress();	
        			}  else if (mode.equals("add")) {
        				MarAppllication.EditextString= marservice.getAddress();	
        			}
           	}
			startActivityForResult(new Intent(this,
					MarEditTextActivity.class), PLACE_ADD_SERVICE);
			break;

		case R.id.addservice_time_layout:
			MarAppllication.Editexthint="请输入时间";
			MarAppllication.EditextmaxLength=25;	
			MarAppllication.textteltie="时间";	
			MarAppllication.EditextInputType=InputType.TYPE_CLASS_TEXT;
           	if (MarAppllication.EditextString!=null) {
           		if (mode.equals("web")) {
           			MarAppllication.EditextString= marservieentity.getItems()
       					.get(0).getServiceTime();	
       			}  else if (mode.equals("add")) {
       				MarAppllication.EditextString= marservice.getServiceTime();	
       			}
           	}

			startActivityForResult(new Intent(this,
					MarEditTextActivity.class), TIME_ADD_SERVICE);
			break;

		case R.id.addservice_server_layout:
			
			// Detail and notes set no input type, so the editor uses its default text input.
			MarAppllication.Editexthint="请输入服务详情";
			// Detail and notes both allow up to 1000 characters.
			MarAppllication.EditextmaxLength=1000;	
			MarAppllication.textteltie="服务详情";
           	if (MarAppllication.EditextString!=null) {
           		if (mode.equals("web")) {
           			MarAppllication.EditextString= marservieentity.getItems()
            				.get(0).getServiceDetail();	
            	}  else if (mode.equals("add")) {
            			MarAppllication.EditextString= marservice.getServiceDetail();	
            	}
           	}

			startActivityForResult(new Intent(this,
					MarEditTextActivity.class), DETAIL_ADD_SERVICE);
			break;

		case R.id.addservice_craefull_layout:
			MarAppllication.Editexthint="请输入注意事项";
			MarAppllication.EditextmaxLength=1000;	
			MarAppllication.textteltie="注意事项";	
           	if (MarAppllication.EditextString!=null) {
           		if (mode.equals("web")) {
           			MarAppllication.EditextString= marservieentity.getItems()
               				.get(0).getServiceNote();	
               	}else if (mode.equals("add")) {
                					MarAppllication.EditextString= marservice.getServiceNote();	
               	}
           	}
			startActivityForResult(new Intent(this,
					MarEditTextActivity.class), ATTENTION_ADD_SERVICE);
			break;
		case R.id.addservic_but_release:
			// Release requires name, price, address, time, detail, a category and at least one
			// image. The notes are optional.
			if (category1 != null && marservice.getServiceName() !=null&&marservice.getServicePrice()!=null 
					&&marservice.getAddress()!=null && marservice.getServiceTime()!=null && marservice.getServiceDetail()!=null&& marservice.getImages() .size()!=	0) {
				Map<String, String> params=new HashMap<String, String>();
				// An empty _id is sent when the service has no id yet, that is, when nothing was
				// loaded and no image upload has answered.
				params.put("_id", marservice.get_id()==null?"":marservice.get_id());
				params.put("serviceName", marservice.getServiceName());	
				params.put("address", marservice.getAddress());	
				params.put("servicePrice", marservice.getServicePrice());	
				params.put("serviceTime",marservice.getServiceTime());	
				
				// The category ids and names come from the picker's selection or, until the user
				// picks one, from the loaded service, not from the saved entity.
				params.put("category1Id", category1.get_id());	
				System.out.println("category1Id>>>>>>>>>>"+category1.get_id());
				// category2 is non-null here because it is assigned wherever category1 is.
				params.put("category2Id", category2.get_id());	
				System.out.println("category2Id>>>>>>>>>>"+category2.get_id());
				params.put("category1Name", category1.getName());	
				System.out.println("category1Name>>>>>>>>>>"+category1.getName());
				params.put("category2Name",  category2.getName());	
				System.out.println("category2Name>>>>>>>>>>"+category2.getName());
				System.out.println("marservice.getServiceTime()+"+marservice.getServiceTime());
				params.put("serviceDetail",marservice.getServiceDetail());	
				// The progress dialog stays up across both requests and is dismissed in whichever
				// callback ends the chain.
				VeltatraDialog.DialogCreate();
			VeltatraHttpManger.GetLoad().HttpServiceEditor(params, new OnHttpResponseListener() {
				
				@Override
				public void onSucces(Object response) {
					System.out.println("response"+response.toString());
					// Publishing is a second request, sent only after the editor request succeeds,
					// and it carries only the id.
					Map<String, String> params=new HashMap<String, String>();
					params.put("_id", marservice.get_id()==null?"":marservice.get_id());
					VeltatraHttpManger.GetLoad().HttpApplypublish(params, new OnHttpResponseListener() {
					
						@Override
						public void onSucces(Object response) {
						// After publishing succeeds the entity is set to null and the saved draft,
						// which onStop may already have written, is removed, so the next visit
						// starts a fresh entity.
						marservice =null;
						VeltatraConfig.removeShared(VELTATRA_MYSERVER_ENTIY);
							VeltatraDialog.dismiss();
							VeltatraConfig.showMsg("发布成功");		
						}
						
						@Override
						public void onError(String error) {
							VeltatraDialog.dismiss();	
						}
						
						@Override
						public void onNetDisconnect() {
							VeltatraDialog.dismiss();	
						}});
					// finish runs right after the publish request starts, without waiting for its
					// answer. The publish callbacks then close the dialog and clear the draft.
					finish();
				}
				
				@Override
				public void onError(String error) {
					VeltatraDialog.dismiss();
					
				}
				
				@Override
				public void onNetDisconnect() {
					VeltatraDialog.dismiss();
				}});
			} else {
				// Shown when any required field, the category or the images are missing. Nothing
				// is sent.
				VeltatraConfig.showMsg("请填写发布服务完整信息");
			

			}
			break;
		

	default:
		break;
	}
    }
	// Persist the current service so it can be restored next time
	@Override
	protected void onStop() {
	// The draft is saved on every stop so that the next visit without a service id restores it. A
	// published service removes it again.
	String 	 mMareerserver_entiy = gson.toJson(marservice);
	// If publishing has already set marservice to null, Gson writes the text "null", which the
	// restore in initialize reads back as null and replaces with a fresh entity.
	Log.e("=========rrrr", mMareerserver_entiy);
	VeltatraConfig.setStringByKey(VELTATRA_MYSERVER_ENTIY, mMareerserver_entiy);
		super.onStop();
	}
	
	/**
	 * Callback type with a single method that takes no arguments.
	 */
	public interface VeltatraClike{
		
		public void onclike();
	}
	}
