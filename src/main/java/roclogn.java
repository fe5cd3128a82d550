/*
 * Draws two parametrised lognormale curves on two stacked frames and, on a third frame, the curve
 * traced by pairs of complements of their integre values. It double-buffers drawing into an
 * offscreen image. Mouse handlers let the user drag origin and unit points, which rescale the
 * frames, and drag a marker x that is shown on all three frames. The Ok button reads the four
 * parameter fields into both curves and repaints. The shared modepaint state tells paint whether
 * to rebuild the frames from point positions.
 */
import geo.Droite;
import geo.PointSurDroite;
import geo.Repere;
import geo.Segment;
import geo.lognormale;
import geo.pointlibre;
import geo.pt;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class roclogn extends Applet implements MouseListener, MouseMotionListener, ActionListener {
	static final long serialVersionUID = 180214L;
	Image img;
	Graphics g;
	/**
	 * X,Y hold where the hover label is drawn; X is -1 when no label is pending.
	 */
	int X,Y,Xp, Yp;
	Repere R, R1, R2;
	Droite xpx,xpx1,xpx2;
	pt A1,B,M;
	PointSurDroite A,A2;
	pointlibre O,I,O1,O2;
	Segment S,S1,S2X,S2Y;
	lognormale cf, cf1;
	/**
	 * 0 while dragging, 1 when idle, 2 for one repaint after Ok; paint rebuilds the frames only in
	 * 0 or 2.
	 */
	int modepaint;
	int gw,gh;
	Button ok;
	TextField tm,ts,tm1,ts1;
	/**
	 * Number of decimals kept in the status line; a negative value turns truncation off and leaves
	 * darrond at 0.
	 */
	int arrond;
	double darrond;
	double m,s,m1,s1;
	
	private double gparm(String n,double dval){
		double d;
		try {d=Double.parseDouble(getParameter(n));} 
		catch (NumberFormatException | NullPointerException e) {
			d=dval;
		}
		return d;
	}
	
	private int gparmi(String n,int ival){
		int i;
		try {i=Integer.parseInt(getParameter(n));} 
		catch (NumberFormatException | NullPointerException e) {
			i=ival;
			}
		return i;
	}

	private TextField instaltf(String n , double dval) {
		TextField t=new TextField(Double.toString(dval),4);
		add(new Label(n)); add(t);
		return t;
	}
	
	@Override
	public void init(){ 
		setFont(new Font("Arial",Font.BOLD,12));
		setBackground(Color.white);
		modepaint=1;
		addMouseMotionListener(this); addMouseListener(this);
		m=gparm("m",0); tm=instaltf("m",m); 
		s=gparm("s",0.5); ts=instaltf ("s",s); 
		m1=gparm("m1",0.85); tm1=instaltf("m1",m1);
		s1=gparm("s1",0.55); ts1=instaltf ("s1",s1);
		arrond=gparmi("dec",4);
		if (arrond>=0) darrond=Math.pow(10.,arrond);
		ok =new Button("Ok"); ok.addActionListener(this); add(ok);
	}
	
	/**
	 * Skips the usual clear before paint; the offscreen image already repaints the whole area,
	 * which avoids flicker.
	 */
	public void update(Graphics g){
		paint(g);
	}
	
	private String sarrondi(double val){
		// Truncates toward negative infinity: with 4 decimals, 0.123456 becomes 0.1234 but
		// -0.12345 becomes -0.1235.
		if (arrond>=0) val=Math.floor(val*darrond)/darrond;
		return Double.toString(val);
	}
	
	public void paint(Graphics g0){
		int i,deb,fin,n,y;
		double x,y1,y2,y1c,y2c,u;
		String nom="";
		
		// Runs on first paint and on each resize; the frames R and R1 are rebuilt with the new
		// size, keeping their origins at the pixel positions of O and O1.
		if (img==null || gw!=getSize().width || gh!=getSize().height){
			gw=getSize().width; gh=getSize().height;
			// 1ere fois : creation des outils
			if (img==null){
				u=gparm("unite", 100);
				i=gparmi ("OX",20);
				R = new Repere(i,gparmi("OY",150), getSize().width,getSize().height,u,u);
				O = new pointlibre(0,0,"O",R); 
				xpx=new Droite(0,1,0,"",R);
				A = new PointSurDroite(gparm("x",0.5), 0,xpx,"x",R); 
				I = new pointlibre(1,1,"I",R);
				try {nom=getParameter("nom");} catch (NullPointerException e){} if (nom==null) nom="";
				cf = new lognormale(nom,R,m,s); 
				S=new Segment("",R);
				// repere 2
				R1 = new Repere(i,gparmi("O1Y",350), getSize().width,getSize().height,u,u);
				O1 = new pointlibre(0,0,"O1",R1); 
				xpx1=new Droite(0,1,0,"",R1);
				A1 = new pt(A.x,A.y,"x",R1);
				try {nom=getParameter("nom1");} catch (NullPointerException e){} if (nom==null) nom="";
				cf1 = new lognormale(nom,R1,m1,s1); 
				S1=new Segment("",R1);
				// repere 3
				u=gparm("unite2", 100);
				R2 = new Repere(gparmi("O2X",400), gparmi("O2Y",300), getSize().width,getSize().height,u,u);
				xpx2=new Droite(0,1,0,"",R2);
				O2 = new pointlibre(0,0,"O2",R2); 
				A2 = new PointSurDroite (1,0,xpx2,"I",R2);
				S2X=new Segment(O2,A2,"",R2);
				S2Y=new Segment(0,0,0,1,"",R2);
				B = new pt ("",R2);
				M = new pt ("",R2);
			}
			// image en memoire virtuelle
			img = createImage(gw,gh); g=img.getGraphics();
			R.Repere(R.Iabs(O.x),R.Iord(O.y),gw,gh,R.unitex,R.unitey);
			R1.Repere(R1.Iabs(O1.x),R1.Iord(O1.y),gw,gh,R.unitex,R.unitey);
		}
		g.setColor(Color.white); g.fillRect(0,0,R.XMAX,R.YMAX); // efface
		// reglage origine et unite de mesure suivant la position des points de reference
		if (modepaint==0 || modepaint==2){
			// O is checked first, then O1, then I; O2 and A2 are checked only when none of these
			// three is moving.
			if (O.deplace || I.deplace || O1.deplace){
				if(O.deplace)	R.Repere(R.Iabs(O.x),R.Iord(O.y),gw,gh,R.unitex,R.unitey);
				else if (O1.deplace)R1.Repere(R1.Iabs(O1.x),R1.Iord(O1.y),gw,gh,R.unitex,R.unitey);
				else {
					x=I.x; y1=I.y;
					if (x>0 && y1>0 ){
						u=R.Iabs(x)-R.X0; n=R.Y0-R.Iord(y1);
						R.Repere(R.X0,R.Y0,gw,gh,u,n); R1.Repere(R1.X0,R1.Y0,gw,gh,u,n);
					}
				}
			}else if (O2.deplace){
				R2.Repere(R2.Iabs(O2.x),R2.Iord(O2.y),gw,gh,R2.unitex,R2.unitey);
			}else if (A2.deplace){
				u=R2.Iabs(A2.x)-R2.X0;
				// Requires more than 10 pixels per unit, so A2 cannot collapse onto O2.
				if (u>10) R2.Repere(R2.Iabs(O2.x),R2.Iord(O2.y),gw,gh,u,u);
			}
			// Puts the points back at their fixed coordinates in the rebuilt frames, and copies
			// A's position onto A1 so that both marks stay at the same x.
			O.point(0,0); I.point(1,1); A.point(); O1.point(0,0); A1.point(A.x,A.y);
			O2.point(0,0); A2.point(1,0); S2X.Segment(O2,A2); S2Y.Segment(0,0,0,1.);
			if (modepaint==2) modepaint=1;
		}
		// affichage
		g.setColor(Color.black);
		// The label is drawn once; resetting X means a later repaint shows it again only after
		// mouseMoved sets it.
		if (modepaint==1 && X>0) {g.drawString("point mobile",X,Y); Xp=X; Yp=Y; X=-1;}
		g.setColor(Color.cyan);
		// Fills the area under cf from A's pixel column to the right edge with vertical segments;
		// the max clamps A when it lies left of the window.
		deb=Math.max(A.X,0); fin=getSize().width; S.defini=true;
		for(i=deb;i<fin;i++){
			y=R.Iord(cf.image(R.Abs(i)));
			S.Segment(i,R.Y0,i,y);	S.trace(g);
		}
		g.setColor(Color.yellow);
		deb=Math.max(A1.X,0); fin=getSize().width; S1.defini=true;
		for(i=deb;i<fin;i++){
			y=R1.Iord(cf1.image(R1.Abs(i)));
			S1.Segment(i,R1.Y0,i,y);	S1.trace(g);
		}
		fin=getSize().width*2;
		for(i=0;i<fin;i++){
			x=R2.Abs(i);
			// Each pixel column of R2 gives one x, and the point plotted is the pair of
			// complements of cf and cf1 integrated at that x.
			M.point(1-cf.integre(x),1-cf1.integre(x));
			M.trace(g);
		}
		g.setColor(Color.red);
		R.trace(g); O.trace(g); I.trace(g); A.trace(g); 
		R1.trace(g); O1.trace(g); 
		S2X.trace(g); S2Y.trace(g); O2.trace(g); A2.trace(g);
		g.setColor(Color.blue); cf.trace(g);
		g.setColor(Color.green); cf1.trace(g);
		g.setColor(Color.black);
		// B uses the same pair at x = A.x, so it marks the marker's place on the curve drawn
		// above.
		y1c=1-cf.integre(A.x); y2c=1-cf1.integre(A1.x);
		B.point(y1c,y2c); B.trace(g); A1.trace(g);
		R.cadre(g);
		y1=cf.image(A.x); y2=cf1.image(A1.x);
		g.drawString("x = "+sarrondi(A.x)+"          f (x) = "+sarrondi(y1)+"     Proba = "+sarrondi(y1c)+
		"          g (x) = "+sarrondi(y2)+"     Proba = "+sarrondi(y2c),10,getSize().height-10);
		g0.drawImage(img,0,0,this);
	}
	
	public void mousePressed(MouseEvent e){
		e.consume();

		// A press inside any draggable point's zone enters drag mode and cancels the hover label.
		if (O.zone(e.getX(),e.getY()) || A.zone(e.getX(),e.getY()) || 
				I.zone(e.getX(),e.getY()) || O1.zone(e.getX(),e.getY())
				|| O2.zone(e.getX(),e.getY()) || A2.zone(e.getX(),e.getY())){
			modepaint=0; X=-1;
		}
	}
	
	public void mouseDragged(MouseEvent e){
		e.consume();
		O.bouge(e.getX(),e.getY());A.bouge(e.getX(),e.getY());
		I.bouge(e.getX(),e.getY());O1.bouge(e.getX(),e.getY());
		O2.bouge(e.getX(),e.getY());A2.bouge(e.getX(),e.getY());
		repaint();
	}
	
	public void mouseReleased(MouseEvent e){
		e.consume();
		// Clears every drag flag so the next paint does not rescale frames again.
		O.deplace=A.deplace=I.deplace=O1.deplace=O2.deplace=A2.deplace=false; modepaint=1;	
	}
	
	public void mouseMoved(MouseEvent e){
		e.consume();
		if (modepaint==1){
			if (O.zone(e.getX(),e.getY()) || A.zone(e.getX(),e.getY()) || I.zone(e.getX(),e.getY())
				|| O1.zone(e.getX(),e.getY())
				|| O2.zone(e.getX(),e.getY()) || A2.zone(e.getX(),e.getY())){
				// Places the label slightly right of and below the cursor.
				X=e.getX()+2; Y=e.getY()+8;
				O.deplace=A.deplace=I.deplace=O1.deplace=O2.deplace=A2.deplace=false;
			}
			repaint();
		}
	}
	
	public void mouseClicked(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}

	
	private double lectparm(TextField t, double dval) {
		double d;
		d=dval;
		try {d = Double.parseDouble(t.getText());} 
		catch (NumberFormatException f) {}
		// Only non-negative values are accepted: text such as "-1" or "abc" keeps the previous
		// value, and the field is rewritten with the value actually used.
		if (d>=0) dval=d;
		t.setText(Double.toString(dval));
		return dval;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		if (e.getSource()==ok){
			m=lectparm(tm,m); s=lectparm(ts,s);cf.parametres(m,s);
			m1=lectparm(tm1,m1); s1=lectparm(ts1,s1);cf1.parametres(m1,s1);
			// Mode 2 makes the next paint rebuild the frames once and then return to mode 1.
			modepaint=2;
			repaint();
		}
	}
	
	public String getAppletInfo(){
		return "roclogn par a. Martin";
	}
	
	/**
	 * Runs the applet in a 600 by 400 frame without a browser, so every parameter takes its
	 * default.
	 */
	public static void main (String[] arg){
		roclogn ap=new roclogn();
		ap.init(); ap.start();
		Frame fen=new Frame("roclogn");
		fen.addWindowListener(new fermer());
		fen.add(ap); fen.setSize(600,400); fen.setVisible(true);
	}
	
	/**
	 * Ends the program when the window is closed.
	 */
	protected final static class fermer extends WindowAdapter{
		public void windowClosing(WindowEvent e){
			System.exit(0);
		}
	}
}
