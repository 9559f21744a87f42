/*
 * Builds the body of the CTA offer dialog as a RelativeLayout: a ViewFlinger holding one page per
 * offer, with a ViewFlingerScroller centred below it that has one item per offer page. addOffer
 * and removeOffer keep the flinger pages and scroller items in step. showProgress posts to the UI
 * thread, where startProgress adds the progressLayout page once and hides the scroller, and
 * stopProgress fades it out and either removes it or keeps it and switches screens. The
 * animateOffer and progressInFlinger flags carry this state between calls. createProgress must run
 * before the first startProgress, and release tears the whole tree down.
 */
package com.w3i.offerwall.dialogs.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.egoclean.android.widget.flinger.ViewFlinger;
import com.w3i.common.Log;
import com.w3i.offerwall.business.CTAOffer;
import com.w3i.offerwall.manager.ImageService;

/**
 * The 'body' of the CTA offer dialog: a flinger holding one page per offer,
 * with a scroller below it marking the current page.
 * While progress is shown, a ProgressBar page replaces the offers.
 */

public class CTADialogBody extends RelativeLayout {
    
    /** The width and height of the progress bar for rendering offers */
    public static final int SIZE_OFFER_PROGRESS = 100;
    /** The width and height of the progress bar for rendering rewards */
    public static final int SIZE_AWARD_PROGRESS = 20;
    
    /**
     * View ids. ID_VIEW_FLIPPER is also the anchor of the scroller's BELOW rule in setViewLayouts,
     * and ID_PROGRESS is given to the spinner.
     */
    public static final int ID_VIEW_FLIPPER = 1025;
    public static final int ID_AWARD = 1026;
    public static final int ID_SCROLLER = 1027;
    public static final int ID_AWARD_LAYOUT = 1028;
    public static final int ID_PROGRESS = 1029;
    
    /**
     * Set to null by release; addOffer checks for null before adding a page.
     */
    private ViewFlinger flipper;
    ViewFlingerScroller scroller;
    private ProgressBar progressBar;
    /**
     * Stays null until createProgress runs; startProgress adds it to the flinger as an extra page.
     */
    LinearLayout progressLayout;
    /**
     * Set by startProgress and cleared by the next addOffer, so only the first offer added after
     * progress starts gets the fade-in.
     */
    private boolean animateOffer = false;
    /**
     * Guards the addView in startProgress, because adding a view that already has a parent throws
     * IllegalStateException; it is cleared only where stopProgress removes the page.
     */
    private boolean progressInFlinger = false;

    /**
     * The order is required: createViews makes the children and sets their ids, setViewAttributes
     * then uses them, and setViewLayouts refers to ID_VIEW_FLIPPER in the scroller's rules.
     */
    public CTADialogBody(Context context) {
        super(context);
        init(context);
        createViews(context);
        setViewAttributes();
        setViewLayouts();
    }
    
    
    /**
     * Builds the progress page: a full-size LinearLayout with 25 px padding above and below,
     * centring a 100 x 100 ProgressBar. The click listener goes on the whole page, not only on the
     * bar.
     */
    final void createProgress(OnClickListener onClickListener)
    {
        //************************************************
        //
        // Progress
        //
        //************************************************
        progressLayout = new LinearLayout(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
        progressLayout.setLayoutParams(layoutParams);
        progressLayout.setPadding(0, 25, 0, 25);
        progressLayout.setGravity(Gravity.CENTER);  
        
        
        progressBar = new ProgressBar(getContext());
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(SIZE_OFFER_PROGRESS, SIZE_OFFER_PROGRESS);
        progressBar.setLayoutParams(lParams);
        progressBar.setId(ID_PROGRESS);
        
        progressLayout.addView(progressBar);
        progressLayout.setOnClickListener(onClickListener);
    }
    
    private void init(Context context)
    {        
    }
    
    /**
     * The flinger is added first (child 0 of this layout) and the scroller second. Their ids are
     * set here so that the relative rules can refer to them.
     */
    private void createViews(Context context)
    {      
        //************************************************
        //
        // View Flipper
        //
        //************************************************
        flipper = new ViewFlinger(context);        
        scroller = new ViewFlingerScroller(context);
        
        //************************************************
        //
        // Set Id's
        //
        //************************************************
        flipper.setId(ID_VIEW_FLIPPER);
        scroller.setId(ID_SCROLLER);
        
        //************************************************
        //
        // Add Views to Dialog
        //
        //************************************************
        addView(flipper);
        addView(scroller);          
                
    }
    
    /**
     * Fade the children of the given layout in
     * @param layout - The layout to animate
     */
    private Animation setFadeInAnimation(ViewGroup layout){
        // Returns the AlphaAnimation from 0 to 1 over 500 ms, or null if building it throws. The
        // LayoutAnimationController plays it on the layout's children when the layout is next laid
        // out.
        Animation animation = null;
        try{ 
            animation = new AlphaAnimation(0f, 1.0f);
            animation.setDuration(500);
            LayoutAnimationController controller = new LayoutAnimationController(animation);
            layout.setLayoutAnimation(controller);
           
        } catch (Exception e){
            Log.e("CTADialogBody: Unexpected exception caught in setAnimation()");
            e.printStackTrace();
            animation = null;
        }
        
        return animation;
    }
    
    /**
     * Mirror of setFadeInAnimation, from alpha 1 to 0. stopProgress calls startNow on the returned
     * animation.
     */
    private Animation setFadeOutAnimation(ViewGroup layout){
        Animation animation = null;
        try{ 
            animation = new AlphaAnimation(1.0f, 0f);
            animation.setDuration(500);
            LayoutAnimationController controller = new LayoutAnimationController(animation);
            layout.setLayoutAnimation(controller);
           
        } catch (Exception e){
            Log.e("CTADialogBody: Unexpected exception caught in setAnimation()");
            e.printStackTrace();
            animation = null;
        }
        
        return animation;
    }
    
    
    private void setViewAttributes()
    {
        //************************************************
        //
        // Select First Item
        //
        //************************************************
        scroller.setSelected(0);    

        // The flinger background is loaded by file name through a fresh ImageService; release
        // later sets it back to null.
        ImageService imageService = new ImageService();
        flipper.setBackgroundDrawable(imageService.getDrawableImage(getContext(), "cta_offer_bg_x2.png"));

        //************************************************
        //
        // Flipper
        //
        //************************************************ 
        flipper.setOnScreenChangeListener(new ViewFlinger.OnScreenChangeListener(){
            public void onScreenChanged(int currentScreen) {
                // Do Nothing
            }  
        });
        
    }
    
    /**
     * The flinger fills the width, wraps its height with a 150 px minimum, and the scroller wraps
     * its content, centred under the flinger with 10 px margins on the left, top and right.
     */
    private void setViewLayouts()
    {         
        //************************************************
        //
        // Content
        //
        //************************************************
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        flipper.setLayoutParams(lParams);
        flipper.setMinimumHeight(150);

        //************************************************
        //
        // Scroller
        //
        //************************************************
        lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lParams.addRule(RelativeLayout.BELOW, ID_VIEW_FLIPPER);
        lParams.setMargins(10, 10, 10, 0);
        scroller.setLayoutParams(lParams);
        
        
    }
    
    /**
     * Show the progress bar/spinner while the user completes the offer
     */
    final void startProgress()
    {
        try { 
            // The next addOffer fades its view in.
            animateOffer = true;
            if (progressInFlinger==false)
            {
                progressInFlinger = true;
                flipper.addView(progressLayout);
            }
            // Passes the index of the last child to flipper.a; this is the progress page when it
            // has just been appended.
            flipper.a(flipper.getChildCount()-1);
            flipper.a_3 = true;
            // INVISIBLE rather than GONE keeps the scroller's space, so the flinger above does not
            // shift.
            scroller.setVisibility(INVISIBLE);
        } catch (Exception e){
            Log.e("CTADialogBody: Unexpected exception caught in startProgress().");
            e.printStackTrace();
        }
    } 
    
    /**
     * Hide the progress bar/spinner 
     */
    final void stopProgress()
    {
        try{
            
            Animation animation = setFadeOutAnimation(progressLayout);
            flipper.a_3 = false;
            // More than two children means the progress page plus at least two offers: the code
            // goes to 0, then drops the page and clears the flag. With two or fewer, the page is
            // kept and the code switches to the other screen. Example: one offer at 0 and the
            // progress page at 1 while on screen 1 gives flipper.a(0).
            if (flipper.getChildCount()>2)
            {
                flipper.a(0);
                progressInFlinger = false;
                flipper.removeView(progressLayout);
            }
            else
            {
                if (flipper.getCurrentScreen()==0)
                    flipper.a(1);
                else
                    flipper.a(0);
                // progressInFlinger stays true on this branch, so the next startProgress reuses
                // the page without adding it again.
                flipper.a_3 = true;
            }
            animation.startNow();
            scroller.setVisibility(VISIBLE);
        } catch (Exception e){
            Log.e("CTADialogBody: Unexpected exception caught in stopProgress().");
            e.printStackTrace();
        }
        
    }
    
    /**
     * Adds the page and one scroller item together, so the item count follows the offer pages.
     * After release the flinger is null and no page is added.
     */
    public void addOffer(View view){
        
        try{
            if (flipper!=null)
            {
                flipper.addView(view);
                scroller.addItem();
                // When this is the flinger's only child, the scroller's first item is selected.
                if (flipper.getChildCount()==1)
                    scroller.setSelected(0);
            }
            
            if (animateOffer==true)
            {
                animateOffer = false;
                // The cast requires the offer view to be a ViewGroup; otherwise the exception is
                // caught and logged.
                setFadeInAnimation((ViewGroup)view);
            }
            
        } catch (Exception e){
            Log.e("CTADialogBody: Unexpected exception caught in addOffer()");
            e.printStackTrace();
        }
    }
    
    /**
     * OfferLayout children get their own release before the flinger is emptied. The scroller is
     * emptied but its field is kept; the last call detaches both from this layout.
     */
    public void release()
    {
        if (flipper!=null)
        {
            flipper.setBackgroundDrawable(null);
            flipper.setOnScreenChangeListener(null);
            
            for (int i=0;i<flipper.getChildCount();i++)
            {
                View child = flipper.getChildAt(i);
                if (child instanceof OfferLayout)
                {
                    ((OfferLayout)child).release();
                }
            }
            flipper.removeAllViews();
            scroller.removeAllViews();
            flipper = null;
        }
        
        removeAllViews();
        
    }
    
    
    /**
     * Removes only the first OfferLayout whose offer is the same instance as the argument, along
     * with its scroller item; if nothing matches, nothing changes.
     */
    public void removeOffer(CTAOffer offer){
        
        try{
            
            for (int i=0;i<flipper.getChildCount();i++)
            {
                View child = flipper.getChildAt(i);
                if (child instanceof OfferLayout)
                {
                    // Reference comparison, so an equal but distinct CTAOffer object does not
                    // match.
                    if (((OfferLayout)child).getCTAOffer()==offer)
                    {
                        flipper.removeView(child);                        
                        // The progress page has no scroller item, so the item index is one less
                        // than i when that page sits before the offer. The loop breaks right after
                        // removal, so no shifted index is read.
                        int progressIndex = flipper.indexOfChild(progressLayout);
                        scroller.removeItem(progressIndex >= 0 && progressIndex < i ? i - 1 : i);
                        break;
                    }
                }
            }
            
            
            
        } catch (Exception e){
            Log.e("CTADialogBody: Unexpected exception caught in removeOffer().");
            e.printStackTrace();
        }
        
    }

    
    /**
     * Set the current image button focused
     * @param index
     */
    public void setSelected(int index){        
        try{
            // Moves only the scroller's highlight; the flinger's current screen is left as it is.
            scroller.setSelected(index);
        } catch (Exception e){
            Log.e("CTADialogBody: Unexpected exception caught in setSelected()");
            e.printStackTrace();
        }
    }
    
    /**
     * Passes a null listener; when showing, this also clears any click listener set earlier on the
     * progress page.
     */
    public void showProgress(boolean enabled)
    {
        showProgress(enabled, null);
    }
    
    /**
     * Show or hide the progress spinner on the UI thread
     * @param enabled
     */
    public void showProgress(final boolean enabled, final OnClickListener onProgressClick)
    {
        try { 
            // View.post queues the runnable on the UI thread, so start and stop run later, in the
            // order they were posted, whatever thread calls this.
            this.post(new Runnable() { 
                
                public void run() {
                   
                    if (enabled==true){
                        //********************************************
                        //
                        // Show Progress
                        //
                        //********************************************
                        if (progressLayout!=null)
                            progressLayout.setOnClickListener(onProgressClick);
                        // The listener is replaced before startProgress, so the page shown carries
                        // this call's listener.
                        startProgress();   
                        
                    } else {
                        //********************************************
                        //
                        // Hide Progress
                        //
                        //********************************************
                        stopProgress();
                       
                    } 
                  
                }
            });
            
        } catch (Exception e){
            Log.e("CTADialogBody: Unexpected exception caught in showProgress()");
            e.printStackTrace();
        }
    } 


}
