/*
 * Draws a radial key popup around the current touch point and reports which slice the finger moves
 * over, with `mode` deciding which keys this view owns. `onDraw` paints a dead-zone band and an
 * optional rounded highlight, clips the canvas, recomputes key positions from `touchX`/`touchY`
 * and `gesturePx`, and calls `drawGesture`. The overridden hooks `drawSectors`, `drawCenter`,
 * `drawPopupBase` and `drawKeyLabels` each switch on `mode` and share the base-class state:
 * `keyCodes`, `sectorColors`, and the touch point, where -1 means no touch. `labelPaint` is
 * recoloured by every hook in turn, so each sets its colour just before drawing. `onTouchMove`
 * narrows the slice from `sliceIndexAt` to this mode's keys and passes it to `gestureListener`.
 */
package app.keyboard.section;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.jalsania.touchscreens.R;

import measure.CircleShape;
import measure.TouchPoint;
import measure.TouchPointList;
import app.keyboard.keys.ParcelKeyUtils;
import app.keyboard.popup.KeyLabelView2;
import app.keyboard.popup.KeyPopupView;

public final class PieView extends KeyPopupView
{

	
	
/*********************************************************** Members ***********************************************************/


	/** Paint. */
	public Paint paint;

	/** 0: this view handles the keys from index 2 on, otherwise only keys 0 and 1. */
	public final int mode;

	/** Horizontal scroll of the labels; cleared on every frame. */
	public float scrollX;
	
	
	
	
/*********************************************************** Init ***********************************************************/


	/**
	 * Constructor
	 */
	public PieView ( Context _context, int mode) {
		// The mode is assigned only after the base constructor returns, so if that constructor
		// calls an overridden method such as init, the call sees mode as 0.
		super(_context);

		this.mode = mode;
	}
	
	
	/**
	 * Puts every label back to its default colour and size.
	 */
	public void resetLabelState() {
		// Called when drawKeyLabels receives selection -2; white at baseTextSize is the same
		// default each label is given before it is drawn.
		setLabelColorAndSize( "#FFFFFF", baseTextSize );
	}


	/**
	 * Init
	 */
	@Override
	public final void init() 
	{
		// Both branches build the same white fill paint, so mode makes no difference here; onDraw
		// recolours this paint before each path it fills.
		switch (mode)
		{
			case 0:
				{

					paint = new Paint();
					paint.setColor(Color.WHITE);
					paint.setStyle( Paint.Style.FILL );
					new Path();
				}
				break;

			default:
				{
					// Initialize sector area.
					paint = new Paint();
					paint.setColor(Color.WHITE);
					paint.setStyle( Paint.Style.FILL );
					new Path();
				}
			break;
		}
	}



	/**
	 * Draw key circles
	 */
	@Override
	public final void drawPopupBase( Canvas canvas, int selectedSeg, int numKeys )
	{
		// In this branch only keys from index 2 on get a circle, while the default branch below
		// stops before index 2, so between the two modes each key is drawn once.
		switch (mode)
		{
			case 0:
				{
					String [] currentColors = sectorColors;
					TouchPointList circles = keyCircles;
					TouchPointList positions = touchPoints;

					if ( keyCodes!=null ) {

						// A lone key is never highlighted: with selectedSeg at -1, every circle
						// takes its sector colour instead of white.
						if ( numKeys == 1 ) {
							selectedSeg = -1;
						}


						// Key circle radius and distance from the key position
						int keyRadius = (int)( gesturePx / ( positions.points.length * 0.33f ) );
						// For counts other than 2, 3 or 4 the radius is gesturePx / (n * 0.33) and
						// the offset is just 1 px. For example, gesturePx 60 with 5 keys gives 60 /
						// 1.65 = 36.
						float offset;

						// Two or three keys get large circles pushed far out, and four keys get
						// smaller ones. With gesturePx 40 and radius 100, two keys give keyRadius
						// 80 and offset 140, three give 80 and 135, and four give 41 and 51.
						if ( positions.points.length == 2 ) {
							keyRadius = (int)( gesturePx * 2.0f );
							offset = radius * 1.4f;
						}
						else if ( positions.points.length == 3 ) {
							keyRadius = (int)( gesturePx * 2.0f );
							offset = radius * 1.35f;
						}
						else if ( positions.points.length != 4 ) {
							offset = 1.0f;
						}
						else {
							keyRadius = (int)( gesturePx * 1.035f );
							offset = radius * 0.51f;
						}


						int i = 0;
						float angle = -1.0f;

						while ( i < positions.points.length ) {

							if ( i >= 2 ) {

								TouchPoint keyPosition = positions.get( i );
								float keyX = keyPosition.x;
								float keyY = keyPosition.y;

								// Move the circle away from the centre
								TouchPoint direction = new TouchPoint( keyX - touchX, keyY - touchY );
								// The unit vector from the touch point toward the key, scaled by
								// offset, pushes the circle outward along that line. A key 30 px
								// right of the touch with offset 140 gets its circle centred 170
								// px right of the touch.
								TouchPoint shift = direction.normalize();
								shift.scale( offset );
								float circleX = keyX + shift.x;
								float circleY = keyY + shift.y;


								// Color of the current key
								if ( selectedSeg != -1 ) {

									if ( selectedSeg == i ) {
										labelPaint.setColor( Color.parseColor( "#FFFFFF" ) );
									}
									else {
										labelPaint.setColor( Color.parseColor( currentColors[i] ) );
									}
								}
								else {
									labelPaint.setColor( Color.parseColor( currentColors[i] ) );
								}

								// Key code -74 overrides whichever colour was picked with the
								// blank pie colour, even for the selected key.
								if ( keyCodes[i]==-74 )
								{
									labelPaint.setColor(this.getResources().getColor(R.color.colorPieBlank));
								}


								float circleRadius = keyRadius;
								// The circle is drawn 2 px larger than keyRadius, while
								// addKeyCircles receives the unenlarged radius.
								canvas.drawCircle( circleX, circleY, circleRadius + 2.0f, labelPaint );

								if ( positions.points.length == 2 ) {

									if ( circles.points.length < 4 ) {
										addKeyCircles( positions.get( i ), shift, direction, circleRadius, offset );
									}

									int length = circles.points.length;
									int index = i * 2;
									if ( length >= index ) {
										CircleShape first = (CircleShape) circles.get( index );
										index++;
										CircleShape second = (CircleShape) circles.get( index );
										canvas.drawCircle( first.x, first.y, first.radius, labelPaint );
										canvas.drawCircle( second.x, second.y, second.radius, labelPaint );
									}

									// Angle of the first key's direction, in degrees
									if ( -1.0f == angle ) {
										float dy = direction.y;
										float dx = direction.x;
										angle = (float) Math.toDegrees( Math.atan2( 1.0f * dy - 0.0f * dx, dy * 0.0f + 1.0f * dx ) );
									}
								}
							}

							i++;
						}


						// Dead zone oval between two keys
						if ( positions.points.length == 2 ) {
							labelPaint.setColor(this.getResources().getColor(R.color.colorDeadZoneLight));
							float halfWidth = gesturePx * 0.45f;
							float halfHeight = radius * 0.65f;
							// The oval's box is truncated to whole pixels. For example, gesturePx 40
							// and radius 100 give a 36 x 130 box around the centre.
							RectF oval = new RectF( (int)( touchX - halfWidth ), (int)( touchY - halfHeight ), (int)( touchX + halfWidth ), (int)( touchY + halfHeight ) );
							// save and restore confine the rotation to the oval, leaving the
							// canvas unrotated for whatever is drawn afterwards.
							canvas.save();
							// If angle was never set, it is taken from key 0 as in the other instance.
							if ( -1.0f == angle ) {
								TouchPoint firstKey = positions.get( 0 );
								angle = (float) Math.toDegrees( Math.atan2( firstKey.y - touchY, firstKey.x - touchX ) );
							}
							// Rotating about the touch point by the first key's angle turns the
							// oval's height axis (1.3 × radius) away from the vertical. With keys
							// left and right, the angle is 0 or 180 and the oval stands upright
							// between them; a key straight below gives 90 and lays the oval flat.
							canvas.rotate( angle, touchX, touchY );
							canvas.drawOval( oval, labelPaint );
							canvas.restore();
						}
					}
				}
			break;

			default:
			{
				String [] currentColors = sectorColors;
				TouchPointList circles = keyCircles;
				TouchPointList positions = touchPoints;

				if ( keyCodes!=null ) {

					if ( numKeys == 1 ) {
						selectedSeg = -1;
					}


					// Key circle radius and distance from the key position
					int keyRadius = (int)( gesturePx / ( positions.points.length * 0.33f ) );
					float offset;

					if ( positions.points.length == 2 ) {
						keyRadius = (int)( gesturePx * 2.0f );
						offset = radius * 1.4f;
					}
					else if ( positions.points.length == 3 ) {
						keyRadius = (int)( gesturePx * 2.0f );
						offset = radius * 1.35f;
					}
					else if ( positions.points.length != 4 ) {
						offset = 1.0f;
					}
					else {
						keyRadius = (int)( gesturePx * 1.035f );
						offset = radius * 0.51f;
					}


					int i = 0;
					float angle = -1.0f;

					while ( i < positions.points.length ) {

						// The loop stops after keys 0 and 1, because keys from index 2 on belong
						// to the mode 0 branch.
						if ( i == 2 ) {
							break;
						}

						TouchPoint keyPosition = positions.get( i );
						float keyX = keyPosition.x;
						float keyY = keyPosition.y;

						// Move the circle away from the centre
						TouchPoint direction = new TouchPoint( keyX - touchX, keyY - touchY );
						TouchPoint shift = direction.normalize();
						shift.scale( offset );
						float circleX = keyX + shift.x;
						float circleY = keyY + shift.y;


						// Color of the current key
						if ( selectedSeg != -1 ) {

							if ( selectedSeg == i ) {
								labelPaint.setColor( Color.parseColor( "#FFFFFF" ) );
							}
							else {
								labelPaint.setColor( Color.parseColor( currentColors[i] ) );
							}
						}
						else {
							labelPaint.setColor( Color.parseColor( currentColors[i] ) );
						}

						if ( keyCodes[i]==-74 )
						{
							labelPaint.setColor(this.getResources().getColor(R.color.colorPieBlank));
						}


						float circleRadius = keyRadius;
						canvas.drawCircle( circleX, circleY, circleRadius + 2.0f, labelPaint );

						if ( positions.points.length == 2 ) {

							// Key circles are built lazily: until the list holds 4 entries,
							// addKeyCircles runs for the current key. The two shapes at indices 2i
							// and 2i+1 are then drawn in the key's colour.
							if ( circles.points.length < 4 ) {
								addKeyCircles( positions.get( i ), shift, direction, circleRadius, offset );
							}

							int length = circles.points.length;
							int index = i * 2;
							if ( length >= index ) {
								CircleShape first = (CircleShape) circles.get( index );
								index++;
								CircleShape second = (CircleShape) circles.get( index );
								canvas.drawCircle( first.x, first.y, first.radius, labelPaint );
								canvas.drawCircle( second.x, second.y, second.radius, labelPaint );
							}

							// Angle of the first key's direction, in degrees
							if ( -1.0f == angle ) {
								float dy = direction.y;
								float dx = direction.x;
								// atan2(1·dy − 0·dx, 0·dy + 1·dx) reduces to atan2(dy, dx), the
								// angle from the +x axis to the key's direction; a key straight
								// below the touch gives 90. The -1 marks the angle as unset, so
								// key 0, visited first, is the one that sets it.
								angle = (float) Math.toDegrees( Math.atan2( 1.0f * dy - 0.0f * dx, dy * 0.0f + 1.0f * dx ) );
							}
						}

						i++;
					}


					// Dead zone oval between two keys
					if ( positions.points.length == 2 ) {
						labelPaint.setColor(this.getResources().getColor(R.color.colorDeadZoneLight));
						float halfWidth = gesturePx * 0.45f;
						float halfHeight = radius * 0.65f;
						RectF oval = new RectF( (int)( touchX - halfWidth ), (int)( touchY - halfHeight ), (int)( touchX + halfWidth ), (int)( touchY + halfHeight ) );
						canvas.save();
						// With exactly two keys the loop always visits index 0, so angle is set by
						// then and the oval follows key 0's direction.
						canvas.rotate( angle, touchX, touchY );
						canvas.drawOval( oval, labelPaint );
						canvas.restore();
					}
				}
			}
			break;
		}
	}



	/**
	 * Detects finger over the keys
	 */
	@Override
	public final void onTouchMove( TouchPoint hPoint )
	{
		switch (mode)
		{
			case 0:
				{

					// A touch point at -1 means no touch is active, so no slice is looked up and
					// nothing is reported.
					if ( touchX != -1.0f  && touchY != -1.0f ) {

	
						// Skip when disabled
						if ( !multiSwipe ) {
	
	
							if ( gestureListener != null ) {
	
								// sliceIndexAt maps the finger to one of keyCodes.length slices,
								// and the result is narrowed below to this mode's keys, with -1
								// meaning none.
								int item = sliceIndexAt( hPoint, keyCodes.length );
	
	
								// Only keys from index 2 on
								if ( item < 2 ) {
									item = -1;
								}
	
	
								// A slice is reported only while hasMoved is false. Every
								// qualifying move event calls onDirectionAdded again, so the
								// listener can receive the same index several times.
								if ( item!=-1 && !hasMoved ) {
	
	
									// Notify selection to service
									gestureListener.onDirectionAdded( item );
								}
							}
						}
					}

				}
			break;
			
			default:
			{

				if ( touchX != -1.0f  && touchY != -1.0f ) {


					// Skip when disabled
					if ( !multiSwipe ) {


						if ( gestureListener != null ) {

							// Same lookup as mode 0, but only indices 0 and 1 pass through.
							int item = sliceIndexAt( hPoint, keyCodes.length );


							// Only keys 0 and 1
							if ( item > 1 ) {
								item = -1;
							}


							if ( item!=-1 && !hasMoved ) {


								// Notify selection to service
								gestureListener.onDirectionAdded( item );
							}
						}
					}
				}

			}
			break;
			
		}
	}
	

	
/**
	 * Draw labels
	 */
	@Override
	public void drawKeyLabels( Canvas canvas, float centerX, float centerY, int startPositionX, int startPositionY, String hLabel, View view, int selection )
	{
		switch (mode)
		{
			case 0:
				{
					if (keyCodes != null) {
						// All four text paints are reset to white on each call, while icons take
						// keyColor.
						labelPaint.setColor(Color.parseColor("#FFFFFF"));
						boldPaint.setColor(Color.parseColor("#FFFFFF"));
						subPaint.setColor(Color.parseColor("#FFFFFF"));
						hintPaint.setColor(Color.parseColor("#FFFFFF"));
		
		
						iconPaint.setColor(Color.parseColor(keyColor));
		
		
						// Compute index distance in pixels
						int distanceX = startPositionX/3;
						// Both distances use integer division, so startPositionX 300 and
						// startPositionY 400 give 100 px each; distanceY stays fixed while
						// distanceX is recomputed per key.
						int distanceY = startPositionY/4;
		
		
						// Reset label states
						if ( selection == -2 ) {
							// Reset label states
							resetLabelState();
						}
		
		
						int i = 0;
						
						// Every key code is visited, but only indices 0 to 3 have a position in
						// the switch below, and keys with code -74 get no label.
						while ( i < keyCodes.length ) {
							
								int code = keyCodes[i];
								if ( code!=-74 ) {
									
									// The label text depends on the keyboard's current level and
									// shift state, so the same code can show different labels.
									String label = ParcelKeyUtils.getKeyLabel( code, parentKeyboard.getCurrentLevel(), parentKeyboard.shifted );
	
									// Move long labels closer to the centre
									distanceX = startPositionX/3;
									if ( label.length() > 10 ) {
										// distanceX is reset per key, so a long label shrinks
										// it only for its own key. A label over 10 chars takes
										// it from 100 to 85.
										distanceX = (int)((float)distanceX* 0.85f);
									}
									else if ( label.length() > 5 ) {
										// Labels of 6 to 10 characters keep 95% of the distance,
										// e.g. 100 becomes 95.
										distanceX = (int)((float)distanceX* 0.95f);
									}
	
	
									// Set default values
									setLabelColorAndSize( "#FFFFFF", baseTextSize );
		
		
									// Compute label size
									TouchPoint hSize = KeyLabelView2.measureLines( label, labelPaint, baseTextSize );
									// The size is measured at baseTextSize before any enlargement,
									// so a selected label is still passed the half-size of its
									// normal text.
									float halfWidth  = hSize.x * 0.5f;
									float halfHeight = hSize.y * 0.5f;
									// The label's y is moved down by half its measured height
									// before the row offset distanceY is added or subtracted.
									float labelY = centerY + halfHeight;
		
		
		
									// Highlighting needs a non-negative selection and more than
									// one key. The selected label turns black at 1.5 times the
									// base size; the others stay white.
									if ( selection > -1 && keyCodes.length > 1 ) {
		
										if ( selection == i ) {
											// Draw big label
											setLabelColorAndSize( "#000000", baseTextSize * 1.5f );
										}
										else {
											// Draw small label
											setLabelColorAndSize( "#FFFFFF", baseTextSize );
										}
									}
		
		
		
									// Indices 0 and 3 sit left of centerX and 1 and 2 right of it,
									// while 0 and 1 sit above labelY and 2 and 3 below.
									// drawClamped receives the half-size and the view along with
									// the point.
									switch ( i ) 
									{
									case 0: // Top left
										drawClamped( canvas, label, centerX - distanceX, labelY - distanceY, labelPaint, view, halfWidth, halfHeight, i );
										break;
		
									case 1: // Top right
										drawClamped( canvas, label, centerX + distanceX, labelY - distanceY, labelPaint, view, halfWidth, halfHeight, i );
										break;
		
		
									case 2: // Bottom right
										drawClamped( canvas, label, centerX + distanceX, labelY + distanceY, labelPaint, view, halfWidth, halfHeight, i );
										break;
		
									case 3: // Bottom left
										drawClamped( canvas, label, centerX - distanceX, labelY + distanceY, labelPaint, view, halfWidth, halfHeight, i );
										break;
									}
								}
							
							// Increase counter
							i++;
						}
					}
				}
			break;
			
			default:
			{
			    // Outside mode 0, labels are drawn by the base popup unchanged.
			    super.drawKeyLabels( canvas, centerX, centerY, startPositionX, startPositionY, hLabel, view, selection);
			}
			break;
		}
	}

	/**
	 * Draw pie view
	 */
	@Override
	public final void onDraw(Canvas canvas)
	{
		switch (mode)
		{
			case 0:
				{

					boolean mRounded = roundShape;
					// Nothing is drawn until key codes exist and a touch is active.
					if ( keyCodes!=null && touchX!=-1 && touchY!=-1 ) {


						scrollX = 0.0f;


						if ( rectF != null ) {

							// bandTopY lies a quarter of the way down and bandBottomY halfway. For
							// top 0 and height 400, bandTopY is 100 and bandBottomY is 200.
							float bandTopY = rectF.top + (rectF.height() * 0.25f);
							float bandBottomY = rectF.bottom - (rectF.height() * 0.5f);
							// margin sets how far the white rim path reaches past the dead-zone
							// band, and how far the band's bottom corners sit in from the edges.
							int margin = 12;

							if ( mRounded ) {
								// cuttoff is 46% of rectF.bottom, an absolute coordinate that is
								// added to top. With top 0 and bottom 400, the highlight covers
								// 184 to 400.
								int cuttoff = (int)(rectF.bottom * 0.46);
								RectF hHighlight = new RectF( rectF.left, rectF.top+cuttoff, rectF.right, rectF.bottom );
								canvas.drawRoundRect( hHighlight, cornerRadius, cornerRadius, fillPaint );
	
								paint.setColor(Color.WHITE); 
								Path path = new Path();
								path.reset();
								
								// The white path reaches past the band drawn next on every side:
								// 12 px above and below, 12 px wider at the top corners and 24 px
								// at the bottom. Since the band is painted over it, it shows as a
								// rim; it is drawn only for rounded shapes.
								path.moveTo( rectF.left + 100 - margin, bandTopY - margin );
								path.lineTo( rectF.left - margin, bandBottomY + margin );
								path.lineTo( rectF.right + margin, bandBottomY + margin );
								path.lineTo( rectF.right - 88, bandTopY - margin );
								canvas.drawPath( path, paint );
							}


							paint.setColor(this.getResources().getColor(R.color.colorDeadZoneLight));
							Path path = new Path();
							path.reset();

							// The dead-zone band is a trapezoid whose top edge runs from left+100
							// to right-100 and whose bottom edge runs from left+12 to right-12, so
							// it widens downward. It is drawn before the clip, so the clip does
							// not cut it.
							path.moveTo( rectF.left + 100, bandTopY );
							path.lineTo( rectF.left  + margin, bandBottomY );
							path.lineTo( rectF.right - margin, bandBottomY );
							path.lineTo( rectF.right - 100, bandTopY );													
							canvas.drawPath( path, paint );
						}





						// Clip area
						canvas.save();
						
						// Apply clip flags to the view
						if ( mRounded && clipPath != null ) {
							
							// The rounded clip path is used only when roundShape is set and
							// clipPath exists; otherwise bounds is used. The save just above and
							// the restore after drawGesture confine this clip to the key drawing.
							canvas.clipPath( clipPath );
						}
						else {
							
							canvas.clipRect( bounds );
						}
	
	
	
	
	
						// Compute key positions
						computeKeyPositions( touchX, touchY, (int)gesturePx, keyCodes.length );
	
	
						// Draw all keys
						drawGesture(canvas);
	
	
	
						// Unclip clip area
						canvas.restore();
					}
				}
			break;
			
			default:
			{
				

				boolean mRounded = roundShape;

				if ( keyCodes!=null && touchX!=-1 && touchY!=-1 ) {


					scrollX = 0.0f;


					if ( rectF != null ) {

						// In this mode the band is mirrored: bandTopY lies halfway and bandBottomY
						// three quarters down. For top 0 and height 400, these are 200 and 300.
						float bandTopY = rectF.top + (rectF.height()*0.5f);
						float bandBottomY = rectF.bottom - (rectF.height() * 0.25f);
						int margin = 12; 

						if ( mRounded ) {
							// Here cuttoff, 56% of rectF.bottom, becomes the highlight's bottom
							// edge, so it covers the upper part: top 0 and bottom 400 give 0 to
							// 224.
							int cuttoff = (int)(rectF.bottom * 0.56);
							RectF hHighlight = new RectF( rectF.left, rectF.top, rectF.right, cuttoff );
							canvas.drawRoundRect( hHighlight, cornerRadius, cornerRadius, fillPaint );

							paint.setColor(Color.WHITE); 
							Path path = new Path();
							path.reset();

							// As in mode 0, the white rim path comes first so the band is painted
							// over it.
							path.moveTo( rectF.left, bandTopY );
							path.lineTo( rectF.left + 100 - margin, bandBottomY + margin );
							path.lineTo( rectF.right - 88, bandBottomY + margin );
							path.lineTo( rectF.right + margin, bandTopY - margin );
							canvas.drawPath( path, paint );
						}


						paint.setColor(this.getResources().getColor(R.color.colorDeadZoneLight));
						Path path = new Path();
						path.reset();

						// This mirrors mode 0's band, with the top edge from left+12 to right-12
						// and the bottom edge from left+100 to right-100, so it narrows downward.
						path.moveTo( rectF.left + margin, bandTopY );
						path.lineTo( rectF.left  + 100, bandBottomY );
						path.lineTo( rectF.right - 100, bandBottomY );
						path.lineTo( rectF.right - margin, bandTopY );															
						canvas.drawPath( path, paint );
					}





					// Clip area
					canvas.save();
					
					// Apply clip flags to the view
					if ( mRounded && clipPath != null ) {
						
						// The clip is chosen as in mode 0, and computeKeyPositions receives
						// gesturePx truncated to an int.
						canvas.clipPath( clipPath );
					}
					else {
						
						canvas.clipRect( bounds );
					}

					


					// Compute key positions
					computeKeyPositions( touchX, touchY, (int)gesturePx, keyCodes.length );


					// Draw all keys
					drawGesture(canvas);



					// Unclip clip area
					canvas.restore();
				}

			}
			break;
				
			
		}
	}
	
	

	

	/**
	 * Draw segments
	 */
	@Override
	public final void drawSectors( Canvas canvas, float centerX, float centerY, float radius, String colorModifier, int selectedSeg, int numKeys, float pieTextHelper )
	{
		switch (mode)
		{

			case 0:
				{
				String [] currentColors;

				// currentColors is the same array as sectorColors, so the write for three keys
				// below changes the shared colours for later calls and for the other draw hooks.
				currentColors = sectorColors;

				if ( keyCodes!=null ) {

					// fillPaint is created lazily here and is the paint onDraw fills the rounded
					// highlight with.
					if ( fillPaint == null ) {
						
						fillPaint = new Paint();
						fillPaint.setColor( Color.WHITE );
					}
					
					
					// Angle of one segment in degrees
					float pieHalfAngle = (360.0f/numKeys);
	
					// Fraction of the circle per segment
					final float pieQuadAngle = ( 1.0f / numKeys );
					// The step between segments matches the exact sweep of each arc. With 7 keys,
					// segments advance and sweep 51.43 degrees. A numKeys of 0 draws no
					// segments.
					float newStartAngle = startAngle;
	
	
	
					// Start angles are in Canvas.drawArc degrees, clockwise from 3 o'clock. Three
					// keys: layoutType 2 gives 180, 3 gives 240, others 210. Four keys: 225 for
					// layoutType 8, else 180. Other counts up to 6: 90 for layout 1, 135 for 6,
					// 225 for 7, else 180. Seven or eight keys with layoutType 10 give 225;
					// everything else keeps startAngle.
					if ( numKeys != 3 ) {

						if ( numKeys == 4 ) {
							if ( layoutType != 8 ) {
								newStartAngle = 180.0f;
							}
							else {
								newStartAngle = 225.0f;
							}
						}
						else if ( numKeys <= 6 ) {
							if ( layoutType == 1 ) {
								newStartAngle = 90.0f;
							}
							else if ( layoutType == 6 ) {
								newStartAngle = 135.0f;
							}
							else if ( layoutType != 7 ) {
								newStartAngle = 180.0f;
							}
							else {
								newStartAngle = 225.0f;
							}
						}
						else if ( numKeys <= 8 && layoutType == 10 ) {
							newStartAngle = 225.0f;
						}
					}
					else {
						// Whenever three keys are drawn, slot 2 of the shared colour array is
						// overwritten with a fixed colour string.
						currentColors[2] = "#FF4AF4EF";

						if ( layoutType != 2 ) {
							if ( layoutType == 3 ) {
								newStartAngle = 240.0f;
							}
							else {
								newStartAngle = 210.0f;
							}
						}
						else {
							newStartAngle = 180.0f;
						}
					}
	
	
	
					// A single key is never highlighted, and it is drawn below as one full
					// unshifted circle.
					if ( numKeys == 1 ) {
						selectedSeg = -1;
					}
	
	
					// Get rectangle around the main circle
					RectF pieBounds = new RectF( centerX - radius, centerY - radius, centerX + radius, centerY + radius );
	
	
	
	
					// Draw pie segments
					int i = 0;
	
					while ( i < numKeys) {

						// Color of the current segment
						if ( selectedSeg != -1 ) {

							if ( selectedSeg == i ) {
								labelPaint.setColor( Color.parseColor( "#FFFFFF" ) );
							}
							else {
								labelPaint.setColor( Color.parseColor( currentColors[i] ) );
							}
						}
						else {
							labelPaint.setColor( Color.parseColor( currentColors[i] ) );
						}
	
						if ( keyCodes[i]==-74 )
						{
							labelPaint.setColor(this.getResources().getColor(R.color.colorPieBlank));
						}
	
	
	
	
						// With several keys, indices 0 and 1 are skipped here, but newStartAngle
						// still advances past them, so segments from index 2 keep their angular
						// place.
						if ( numKeys > 1 ) 
						{
							// Only segments from index 2 on
							if (i > 1) 
							{
	
								// Compute offset
								double radians    = Math.toRadians( newStartAngle + ( 360.0f * pieQuadAngle ) * 0.5f );
								// Each wedge's bounding circle is shifted by pieTextHelper along
								// the segment's bisector, which separates the wedges. Four keys
								// starting at 180 give segment 2 a start of 360 and a bisector at
								// 405, i.e. 45 degrees, so pieTextHelper 10 moves its centre about
								// 7.07 px right and 7.07 px down.
								float childCenterX = (float)( centerX + ( Math.cos(radians) * pieTextHelper ) );
								float childCenterY = (float)( centerY + ( Math.sin(radians) * pieTextHelper ) );
	
	
	
								RectF arcRect  = new RectF( childCenterX - radius, childCenterY - radius, childCenterX + radius, childCenterY + radius  );
	
	
								// Draw big arc
								canvas.drawArc( arcRect, newStartAngle, 360.0f * pieQuadAngle, true, labelPaint );
							}
						}
						else {
							// A single key gets a 360-degree sweep in the unshifted pieBounds;
							// useCenter true makes every arc a filled wedge.
							canvas.drawArc( pieBounds, newStartAngle, 360.0f * pieQuadAngle, true, labelPaint );
						}
	
	
	
											newStartAngle += pieHalfAngle;
											i++;
										}
	
	
	
									}
								}
			break;
			

			default:
			{
				String [] currentColors;

				currentColors = sectorColors;

				if ( keyCodes!=null ) {

					if ( fillPaint == null ) {
						
						fillPaint = new Paint();
						fillPaint.setColor( Color.WHITE );
					}
					
					
					// Angle of one segment in degrees
					float pieHalfAngle = (360.0f/numKeys);
	
					// Fraction of the circle per segment
					final float pieQuadAngle = ( 1.0f / numKeys );
					float newStartAngle = startAngle;
	
	
	
					if ( numKeys != 3 ) {

						if ( numKeys == 4 ) {
							if ( layoutType != 8 ) {
								newStartAngle = 180.0f;
							}
							else {
								newStartAngle = 225.0f;
							}
						}
						else if ( numKeys <= 6 ) {
							if ( layoutType == 1 ) {
								newStartAngle = 90.0f;
							}
							else if ( layoutType == 6 ) {
								newStartAngle = 135.0f;
							}
							else if ( layoutType != 7 ) {
								newStartAngle = 180.0f;
							}
							else {
								newStartAngle = 225.0f;
							}
						}
						else if ( numKeys <= 8 && layoutType == 10 ) {
							newStartAngle = 225.0f;
						}
					}
					else {
						currentColors[2] = "#FF4AF4EF";

						if ( layoutType != 2 ) {
							newStartAngle = layoutType == 3 ? 240.0f : 210.0f;
						}
						else {
							newStartAngle = 180.0f;
						}
					}
	
	
	
					if ( numKeys == 1 ) {
						selectedSeg = -1;
					}
	
	
					// Get rectangle around the main circle
					RectF pieBounds = new RectF( centerX - radius, centerY - radius, centerX + radius, centerY + radius );
	
	
	
	
					// Draw pie segments
					int i = 0;
	
					// Only segments 0 and 1 are drawn here, each shifted outward like mode 0's
					// segments; a single key still gets its full circle.
					while ( i < numKeys) {

						// Only segments 0 and 1
						if (i == 2)
						{
							break;
						}
						// Color of the current segment
						if ( selectedSeg != -1 ) {

							if ( selectedSeg == i ) {
								labelPaint.setColor( Color.parseColor( "#FFFFFF" ) );
							}
							else {
								labelPaint.setColor( Color.parseColor( currentColors[i] ) );
							}
						}
						else {
							labelPaint.setColor( Color.parseColor( currentColors[i] ) );
						}
	
						if (keyCodes[i] == -74)
						{
							labelPaint.setColor(this.getResources().getColor(R.color.colorPieBlank));
						}
	
	
						
						if ( numKeys > 1 ) {
	
	
							// Compute offset
							double radians    = Math.toRadians( newStartAngle + ( 360.0f * pieQuadAngle ) * 0.5f );
							float childCenterX = (float)( centerX + ( Math.cos(radians) * pieTextHelper ) );
							float childCenterY = (float)( centerY + ( Math.sin(radians) * pieTextHelper ) );
	
	
	
							RectF arcRect  = new RectF( childCenterX - radius, childCenterY - radius, childCenterX + radius, childCenterY + radius  );
	
	
							// Draw big arc
							canvas.drawArc( arcRect, newStartAngle, 360.0f * pieQuadAngle, true, labelPaint );
						}
						else {
							canvas.drawArc( pieBounds, newStartAngle, 360.0f * pieQuadAngle, true, labelPaint );
						}
	
	
	
											newStartAngle += pieHalfAngle;
											i++;
										}
	
	
	
									}
							}
			break;
		}
	}
	
	

	
	/**
	 * Draw centre
	 */
	@Override
	public final void drawCenter( Canvas canvas, int numKeys )
	{
		switch (mode)
		{

			case 0:
				{
					// The dead-zone disc is skipped only when key codes exist and there is one key
					// or none; without key codes it is drawn whatever numKeys is.
					if ( keyCodes==null || numKeys>1 ) {

						// Default background
						labelPaint.setColor(this.getResources().getColor(R.color.colorDeadZoneLight));
	
	
	
	
	
						// Two keys get a disc 12% larger, so radius 100 draws a circle of 112
						// around the touch point.
						if ( numKeys == 2 ) {
							canvas.drawCircle(touchX, touchY, radius*1.12f, labelPaint);
						}
						else {
							canvas.drawCircle(touchX, touchY, radius, labelPaint);
						}
					}
				}
			break;

			default:
			{

				// Identical to mode 0: the disc is shared, so both modes draw it the same way.
				if ( keyCodes==null || numKeys>1 ) {

					// Default background
					labelPaint.setColor(this.getResources().getColor(R.color.colorDeadZoneLight));




					if ( numKeys == 2 ) {
						canvas.drawCircle(touchX, touchY, radius*1.12f, labelPaint);
					}
					else {
						canvas.drawCircle(touchX, touchY, radius, labelPaint);
					}
				}

			}
			break;
			
		}
	}
	
	
		
}
